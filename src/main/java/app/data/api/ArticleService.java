package app.data.api;

import com.braveza.vos.articles.ArticleDetailsResponseVO;
import com.braveza.vos.articles.ArticleListResponseVO;
import com.braveza.vos.categoryfilter.CategoryFilterResponse;
import com.braveza.vos.engineeringfilter.EngineeringTypeFilterResponse;

import l.a.f_2;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ArticleService {

    @Headers("Accept:application/json")
    @GET("v1/engineeringtypes")
    f_2<EngineeringTypeFilterResponse> getEngineeringTypes();

    @Headers("Accept:application/json")
    @GET("v1/articles")
    f_2<ArticleListResponseVO> getArticles(@Query("page") int pageNumber);

    /**
     * Each array is sent as repeated "categories[]" or "types[]" query parameters. Retrofit leaves
     * out a parameter whose array is null.
     */
    @Headers("Accept:application/json")
    @GET("v1/articles/search")
    f_2<ArticleListResponseVO> searchArticles(@Query("categories[]") String[] categoryIDs, @Query("types[]") String[] engineeringTypesIDs, @Query("page") int pageNumber);

    @Headers("Accept:application/json")
    @GET("v1/categories")
    f_2<CategoryFilterResponse> getCategories();

    /**
     * Retrofit URL-encodes the id before putting it into the path, so a slash in it cannot add a
     * path segment.
     */
    @Headers("Accept:application/json")
    @GET("v1/articles/{id}")
    f_2<ArticleDetailsResponseVO> getArticleDetails(@Path("id") String articleId);

    /**
     * This is the same endpoint as searchArticles, with only the category filter sent.
     */
    @Headers("Accept:application/json")
    @GET("v1/articles/search")
    f_2<ArticleListResponseVO> searchArticlesByCategory(@Query("categories[]") String[] categoryIDs, @Query("page") int pageNumber);

    /**
     * This is the same endpoint as searchArticles, with only the type filter sent.
     */
    @Headers("Accept:application/json")
    @GET("v1/articles/search")
    f_2<ArticleListResponseVO> searchArticlesByType(@Query("types[]") String[] enginerringTypesIDs, @Query("page") int pageNumber);

    /**
     * Like and unlike share one path and differ only by HTTP method. Both return the article list
     * type.
     */
    @Headers("Accept:application/json")
    @POST("v1/articles/{articleID}/like")
    f_2<ArticleListResponseVO> likeArticle(@Path("articleID") String articleID);

    @Headers("Accept:application/json")
    @DELETE("v1/articles/{articleID}/like")
    f_2<ArticleListResponseVO> unlikeArticle(@Path("articleID") String articleID);

}
