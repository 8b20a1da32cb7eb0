/*
 * Fetches paged article lists and the combined article filter list from ArticleService, running
 * requests on the io scheduler and handling results on the main thread. loadArticles picks one
 * endpoint from which filter arrays are given and delivers the news list, its pagination or an
 * error. loadArticleFilters joins engineering types and categories into one list and, when a
 * request still fails, starts the whole load over while the instance's retryCount allows.
 */
package app.account;

import com.braveza.R;
import com.braveza.vos.ErrorVO;
import com.braveza.vos.Pagination;
import com.braveza.vos.articles.ArticleListResponseVO;
import com.braveza.vos.base.BaseFilterVO;
import com.braveza.vos.categoryfilter.BaseFilterResponse;
import com.braveza.vos.categoryfilter.CategoryFilterResponse;
import com.braveza.vos.engineeringfilter.EngineeringTypeFilterResponse;
import com.braveza.vos.home.ArticlesVO;

import app.common.ErrorCallback;
import app.data.api.ArticleService;
import app.utils.Logger;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads article lists and article filters. retryCount belongs to the instance and isn't reset in this
 * class.
 */
public class ArticleRepository extends BaseApiRepository {
    /**
     * Null after the no-args constructor; both load methods call it first, so it must be set
     * before either runs.
     */
    public ArticleService service;
    public int retryCount = 0;
    public ArticleRepository() {}
    public ArticleRepository(ArticleService service) {
        this.service = service;
    }
    /**
     * Endpoint by which arrays are non-null: both gives searchArticles, types only gives
     * searchArticlesByType, categories only gives searchArticlesByCategory, and neither gives
     * getArticles. An empty array isn't null, so it still picks a search endpoint. Example: types
     * {"IT"}, categories null and page 2 call searchArticlesByType with those.
     */
    public void loadArticles(int page, String[] types, String[] categories, MutableLiveData<List<ArticlesVO>> callback,
            ErrorCallback<Pagination> paginationCallback, ErrorCallback<ErrorVO> errorCallback) {
        Observable<ArticleListResponseVO> request = null;
        if(types != null && categories != null) request = service.searchArticles(categories, types, page);
        else if(types != null) request = service.searchArticlesByType(types, page);
        else if(categories != null) request = service.searchArticlesByCategory(categories, page);
        else request = service.getArticles(page);
        request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArticleListResponseVO>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ArticleListResponseVO articles) {
                // Fails on a null response, a code other than 200, no body or no news list; an
                // empty news list passes and is delivered empty.
                if(articles==null || articles.getCode()!=HttpURLConnection.HTTP_OK || articles.getResponseVO() == null || articles.getResponseVO().getNewsList() == null) {
                    errorCallback.setValue(new ErrorVO(R.string.error_msg_articles, ErrorVO.TYPE.ERROR));
                    return;
                }
                // The list is set before the pagination, so observers of the list run before the
                // pagination value changes.
                callback.setValue(articles.getResponseVO().getNewsList());
                paginationCallback.setValue(articles.getResponseVO().getPagination());
            }

            @Override
            public void onError(Throwable e) {
                e.getMessage();
                Logger.error();
                handleError(errorCallback, e, R.string.error_msg_articles);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * The observer fills list across both responses; each call, including a restart from onError,
     * gets a new list.
     */
    public void loadArticleFilters(MutableLiveData<List<BaseFilterVO>> callback, ErrorCallback<ErrorVO> errorCallback) {
        List<BaseFilterVO> list = new ArrayList<>();
        Observable<EngineeringTypeFilterResponse> engineeringTypeFilters = service.getEngineeringTypes();
        Observable<CategoryFilterResponse> categoryFilters = service.getCategories();
        // engineering types first, then categories, one after the other; each request is retried
        // on its own, so a failed categories request doesn't gather the engineering types twice
        Observable<BaseFilterResponse> filters = Observable.concat(engineeringTypeFilters.retry(12L), categoryFilters.retry(12L));
        filters
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseFilterResponse>() {
            @Override
            public void onSubscribe(Disposable d) {}

            @Override
            public void onNext(BaseFilterResponse baseFilterResponse) {
                // A null item posts the filters error and the stream goes on; a non-null but
                // unsuccessful or empty response adds nothing and reports nothing.
                if (baseFilterResponse != null) {
                    if (baseFilterResponse instanceof EngineeringTypeFilterResponse) {
                        EngineeringTypeFilterResponse engineeringTypeFilterResponse = (EngineeringTypeFilterResponse)baseFilterResponse;
                        if (engineeringTypeFilterResponse.isSuccessful() && engineeringTypeFilterResponse.getResponse() != null && engineeringTypeFilterResponse.getResponse().getData() != null && !engineeringTypeFilterResponse.getResponse().getData().isEmpty()) {
                            list.addAll(engineeringTypeFilterResponse.getResponse().getData());
                        }
                    } else {
                        if (!(baseFilterResponse instanceof CategoryFilterResponse)) return;
                        CategoryFilterResponse categoryFilterResponse = (CategoryFilterResponse) baseFilterResponse;
                        if(categoryFilterResponse.isSuccessful() && categoryFilterResponse.getResponse() != null && categoryFilterResponse.getResponse().getData() != null && !categoryFilterResponse.getResponse().getData().isEmpty()) {
                            list.addAll(categoryFilterResponse.getResponse().getData());
                        }
                    }
                } else {
                    errorCallback.setValue(new ErrorVO(R.string.error_msg_cant_load_filters, ErrorVO.TYPE.ERROR));
                }
            }

            // While retryCount is 0 or 1 the list is cleared and one new load starts; after that
            // the list is delivered as it stands.
            public void onError(Throwable e) {
                if(retryCount < 2) {
                    list.clear();
                    String message = "Retry loading jobs filter list for " + retryCount + " times.";
                    Logger.error();
                    retryCount++;
                    // retryCount starts at 0, so a first call runs up to three full loads, each
                    // request again with its own retries. A later call on the same instance, with
                    // the count at 2, posts on its first failure.
                    loadArticleFilters(callback, errorCallback);
                }
                else {
                    callback.postValue(list);
                }
            }

            public void onComplete() {
                // Reached only when both requests succeeded, with engineering types ahead of
                // categories in the list.
                callback.postValue(list);
            }
        });
    }
}
