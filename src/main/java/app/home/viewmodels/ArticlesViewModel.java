/*
 * Holds the article screens' state as LiveData and error callbacks and routes each request through
 * ArticleRepository or its service. List loads, filtered loads and filter loads hand the
 * repository the articles, filters, pagination and error holders to fill. Single-article lookups
 * and like or unlike calls subscribe on the io scheduler and deliver on the main thread, through
 * observers that write article or searchError. This class never replaces those holders, so the
 * view can keep observing the objects the getters return.
 */
package app.home.viewmodels;

import com.braveza.vos.ErrorVO;
import com.braveza.vos.Pagination;
import com.braveza.vos.base.BaseFilterVO;
import com.braveza.vos.categoryfilter.CategoryFilterVO;
import com.braveza.vos.engineeringfilter.EngineeringTypeFilterVO;
import com.braveza.vos.home.ArticlesVO;

import app.account.AccountPresenter;
import app.account.ArticleDetailsObserver;
import app.account.ArticleRepository;
import app.account.PostResultObserver;
import app.common.ErrorCallback;
import app.ui.base.BaseActivity;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ArticlesViewModel extends BaseViewModel {
    public ArticleRepository articlesRepository;
    public MutableLiveData<List<ArticlesVO>> articles = new MutableLiveData<>();
    public MutableLiveData<List<BaseFilterVO>> filters = new MutableLiveData<>();
    public MutableLiveData<ArticlesVO> article = new MutableLiveData<>();
    /**
     * error receives failures from list, filtered-list and filter loads. searchError is kept
     * separate for detail lookups and like or unlike calls.
     */
    public ErrorCallback<ErrorVO> error = new ErrorCallback<>();
    /**
     * pagination uses the ErrorCallback holder type but carries the Pagination data from each list
     * load.
     */
    public ErrorCallback<Pagination> pagination = new ErrorCallback<>();
    public ErrorCallback<ErrorVO> searchError = new ErrorCallback<>();
    public AccountPresenter accountPresenter;

    public ErrorCallback<ErrorVO> getSearchError() {
        return this.searchError;
    }

    public ArticlesViewModel(ArticleRepository articlesRepository, AccountPresenter accountPresenter) {
        this.articlesRepository = articlesRepository;
        this.accountPresenter = accountPresenter;
    }

    /**
     * Loads an unfiltered page by passing null for both id arrays. loadFilteredArticles makes the
     * same call when no filter matches.
     */
    public void loadArticles(int page) {
        this.articlesRepository.loadArticles(page, null, null, this.articles, this.pagination, this.error);
    }

    public ErrorCallback<ErrorVO> getError() {
        return this.error;
    }

    public ErrorCallback<Pagination> getPagination() {
        return this.pagination;
    }

    /**
     * The search key goes straight to getArticleDetails. A found article goes to article and a
     * failure to searchError, both delivered on the main thread.
     */
    public void searchArticles(String searchKey) {
        ArticleRepository repository = this.articlesRepository;
        repository.service.getArticleDetails(searchKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ArticleDetailsObserver(repository, this.article, this.searchError));
    }

    /**
     * save chooses likeArticle, otherwise unlikeArticle. newsId is sent as its decimal string,
     * e.g. 42 becomes "42". Failures share searchError with search.
     */
    public void setArticleStatus(boolean save, int newsId) {
        StringBuilder builder = new StringBuilder();
        builder.append("NEWS_ID -> ");
        builder.append(newsId);
        builder.append(" with status : ");
        builder.append(save);
        String str = builder.toString();
        BaseActivity.logDebug();
        // Only the request differs between like and unlike. Both run on the io scheduler, report
        // on the main thread and go through one PostResultObserver.
        ArticleRepository repository = this.articlesRepository;
        (save ? repository.service.likeArticle(String.valueOf(newsId)) : repository.service.unlikeArticle(String.valueOf(newsId)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PostResultObserver(repository, this.searchError));
    }

    public MutableLiveData<ArticlesVO> getArticle() {
        return this.article;
    }

    public MutableLiveData<List<BaseFilterVO>> getFilters() {
        return this.filters;
    }

    /**
     * Filter options arrive in filters, and failures go to the shared error holder.
     */
    public void loadFilters() {
        this.articlesRepository.loadArticleFilters(this.filters, this.error);
    }

    /**
     * Only EngineeringTypeFilterVO and CategoryFilterVO entries count; other filter types are
     * dropped and duplicate ids are kept. selectedFilters must not be null. For example, one category
     * filter with id 7 gives loadArticles(page, null, ["7"], ...).
     */
    public void loadFilteredArticles(int page, List<BaseFilterVO> selectedFilters) {
        // Split the selected filters into engineering-type ids and category ids
        List<String> engineeringTypeIds = new ArrayList<>();
        for (BaseFilterVO filter : selectedFilters) {
            if (filter instanceof EngineeringTypeFilterVO) {
                engineeringTypeIds.add(String.valueOf(filter.getId()));
            }
        }
        String[] engineeringTypeIdArr = engineeringTypeIds.toArray(new String[0]);

        List<String> categoryIds = new ArrayList<>();
        for (BaseFilterVO filter : selectedFilters) {
            if (filter instanceof CategoryFilterVO) {
                categoryIds.add(String.valueOf(filter.getId()));
            }
        }
        String[] categoryIdArr = categoryIds.toArray(new String[0]);

        // Empty id lists become null, never a zero-length array. For example, engineering filters
        // with ids 3 and 5 and no category filter give loadArticles(page, ["3", "5"], null, ...).
        if (engineeringTypeIdArr.length == 0 && categoryIdArr.length == 0) {
            this.articlesRepository.loadArticles(page, null, null, this.articles, this.pagination, this.error);
        } else if (engineeringTypeIdArr.length == 0) {
            this.articlesRepository.loadArticles(page, null, categoryIdArr, this.articles, this.pagination, this.error);
        } else if (categoryIdArr.length == 0) {
            this.articlesRepository.loadArticles(page, engineeringTypeIdArr, null, this.articles, this.pagination, this.error);
        } else {
            this.articlesRepository.loadArticles(page, engineeringTypeIdArr, categoryIdArr, this.articles, this.pagination, this.error);
        }
    }

    /**
     * Calls logout on the account presenter; nothing else is released here.
     */
    @Override
    public void clearDisposables() {
        this.accountPresenter.logout();
    }

    public MutableLiveData<List<ArticlesVO>> getArticles() {
        return this.articles;
    }
}
