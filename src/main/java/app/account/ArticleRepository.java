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
import e.q.r_2;
import l.a.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads article lists and job filters. retryCount belongs to the instance and isn't reset in this
 * class.
 */
public class ArticleRepository extends BaseApiRepository {
    public ArticleService service;
    public int retryCount = 0;
    public ArticleRepository() {}
    public ArticleRepository(ArticleService service) {
        this.service = service;
    }
    public void loadArticles(int page, String[] types, String[] categories, r_2<List<ArticlesVO>> callback,
            ErrorCallback<Pagination> paginationCallback, ErrorCallback<ErrorVO> errorcallback) {
        l.a.f_2<ArticleListResponseVO> flowable = null;
        // Both types and categories use the combined search; only one uses the search for that
        // one; neither gives the plain page listing. An empty array is non-null and still counts
        // as a filter.
        if(types != null && categories != null) flowable = service.searchArticles(categories, types, page);
        else if(types != null) flowable = service.searchArticlesByType(types, page);
        else if(categories != null) flowable = service.searchArticlesByCategory(categories, page);
        else flowable = service.getArticles(page);
        flowable
                .b(l.a.q.b.a())
                .a(l.a.k.a.a.a()).a(new h_2() {
            @Override
            public void a(l.a.l.b d) {

            }

            @Override
            public void a(Object o) {
                ArticleListResponseVO articles = (ArticleListResponseVO) o;
                // A non-200 code, or a missing body or news list, is an error even though the call
                // succeeded. List and pagination are only sent together.
                if(articles==null || articles.getCode()!=200 || articles.getResponseVO() == null || articles.getResponseVO().getNewsList() == null) {
                    errorcallback.b(new ErrorVO(R.string.error_msg_articles, ErrorVO.TYPE.ERROR));
                    return;
                }
                callback.b(articles.getResponseVO().getNewsList());
                paginationCallback.b(articles.getResponseVO().getPagination());
            }

            @Override
            public void a(Throwable e) {
                e.getMessage();
                Logger.error();
                handleError(errorcallback, e, R.string.error_msg_articles);
            }

            @Override
            public void a() {
            }
        });
    }

    /**
     * Engineering-type and category filters are gathered into one list, which is delivered when
     * the stream completes.
     */
    public void loadJobFilters(r_2<List<BaseFilterVO>> callback, ErrorCallback<ErrorVO> errorcallback) {
        List<BaseFilterVO> list = new ArrayList<>();
        l.a.f_2<EngineeringTypeFilterResponse> engineeringTypeFilters = service.getEngineeringTypes();
        l.a.f_2<CategoryFilterResponse> categoryFilters = service.getCategories();
        // engineering types first, then categories, one after the other
        l.a.o.b.b.a(engineeringTypeFilters, "source1 is null");
        l.a.o.b.b.a(categoryFilters, "source2 is null");
        // Two sources are always given, so the last branch runs and concatenates them. Engineering
        // types are added before categories.
        l.a.g_2[] sources = {engineeringTypeFilters, categoryFilters};
        l.a.f_2 filters;
        if (sources.length == 0) {
            filters = l.a.f_2.e();
        } else if (sources.length == 1) {
            l.a.g_2 source = sources[0];
            l.a.o.b.b.a(source, "source is null");
            filters = source instanceof l.a.f_2 ? g.e.a.b.f.r.f_2.a((l.a.f_2) source) : g.e.a.b.f.r.f_2.a(new l.a.o.e.b.e_2(source));
        } else {
            l.a.o.b.b.a(sources, "items is null");
            l.a.f_2 sourceList;
            if (sources.length == 0) {
                sourceList = l.a.f_2.e();
            } else if (sources.length == 1) {
                l.a.g_2 source = sources[0];
                l.a.o.b.b.a(source, "item is null");
                sourceList = g.e.a.b.f.r.f_2.a((l.a.f_2) new l.a.o.e.b.g_2(source));
            } else {
                sourceList = g.e.a.b.f.r.f_2.a(new l.a.o.e.b.d_2(sources));
            }
            filters = g.e.a.b.f.r.f_2.a(new l.a.o.e.b.b(sourceList, l.a.o.b.a.a, l.a.f_2.d(), l.a.o.j.c_2.BOUNDARY));
        }
        filters
                .a(12L)
                .b(l.a.q.b.a())
                .a(l.a.k.a.a.a()).a(new h_2() {
            @Override
            public void a(l.a.l.b d) {}

            @Override
            public void a(Object o) {
                // Each item is told apart by type. Failed or empty responses add nothing, and a
                // null item reports an error without stopping the stream.
                BaseFilterResponse baseFilterResponse = (BaseFilterResponse) o;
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
                    errorcallback.b(new ErrorVO(R.string.error_msg_cant_load_filters, ErrorVO.TYPE.ERROR));
                }
            }

            // Each pass clears the list and starts a new asynchronous load. The loads don't block,
            // so the loop runs until retryCount reaches 2, and then the list is delivered as it
            // stands at that moment.
            public void a(Throwable e) {
                while(retryCount < 2) {
                    list.clear();
                    String message = "Retry loading jobs filter list for " + retryCount + " times.";
                    Logger.error();
                    retryCount++;
                    loadJobFilters(callback, errorcallback);
                }
                if(retryCount >= 2) {
                    callback.a(list);
                }
            }

            // On normal completion the gathered list is delivered, possibly empty.
            public void a() {
                callback.a(list);
            }
        });
    }
}
