/*
 * Declares the article endpoints as a Retrofit interface whose calls each return an RxJava
 * Observable. It covers the engineering-type and category lists used as filters, paged article
 * lists, article details, three searches and like/unlike. Every request sends an Accept header for
 * JSON. The three search methods share the v1/articles/search path and differ only in which query
 * arrays they send.
 */
package app.data.api;

import com.braveza.vos.articles.ArticleDetailsResponseVO;
import com.braveza.vos.articles.ArticleListResponseVO;
import com.braveza.vos.categoryfilter.CategoryFilterResponse;
import com.braveza.vos.engineeringfilter.EngineeringTypeFilterResponse;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ArticleService {

    @Headers("Accept:application/json")
    @GET("v1/engineeringtypes")
    Observable<EngineeringTypeFilterResponse> getEngineeringTypes();

    @Headers("Accept:application/json")
    @GET("v1/articles")
    Observable<ArticleListResponseVO> getArticles(@Query("page") int pageNumber);

    /**
     * Retrofit repeats an array query once per element, so categories {3, 7} and page 2 give
     * categories[]=3&categories[]=7&page=2, and a null array adds no parameter.
     */
    @Headers("Accept:application/json")
    @GET("v1/articles/search")
    Observable<ArticleListResponseVO> searchArticles(@Query("categories[]") String[] categoryIDs, @Query("types[]") String[] engineeringTypesIDs, @Query("page") int pageNumber);

    @Headers("Accept:application/json")
    @GET("v1/categories")
    Observable<CategoryFilterResponse> getCategories();

    @Headers("Accept:application/json")
    @GET("v1/articles/{id}")
    Observable<ArticleDetailsResponseVO> getArticleDetails(@Path("id") String articleId);

    /**
     * This is the same search as searchArticles but sends no types[] parameter.
     */
    @Headers("Accept:application/json")
    @GET("v1/articles/search")
    Observable<ArticleListResponseVO> searchArticlesByCategory(@Query("categories[]") String[] categoryIDs, @Query("page") int pageNumber);

    /**
     * This is the same search as searchArticles but sends no categories[] parameter.
     */
    @Headers("Accept:application/json")
    @GET("v1/articles/search")
    Observable<ArticleListResponseVO> searchArticlesByType(@Query("types[]") String[] engineeringTypesIDs, @Query("page") int pageNumber);

    /**
     * Like and unlike share one path and differ only in the HTTP method, POST versus DELETE; both
     * parse the reply as an article list.
     */
    @Headers("Accept:application/json")
    @POST("v1/articles/{articleID}/like")
    Observable<ArticleListResponseVO> likeArticle(@Path("articleID") String articleID);

    @Headers("Accept:application/json")
    @DELETE("v1/articles/{articleID}/like")
    Observable<ArticleListResponseVO> unlikeArticle(@Path("articleID") String articleID);

}
