/*
 * Holds three nested objects read from Home's response. Articles and jobs reuse the list page
 * types, so each section brings its own pagination. Any absent section stays null.
 */
package com.braveza.vos.home;

import com.google.gson.annotations.SerializedName;

/**
 * Home's content: the banners and the latest articles and jobs.
 */
public class HomeResponseBodyVO {
    @SerializedName("banners")
    public BannerListVO banners;
    @SerializedName("articles")
    public ArticlesResponseVO articles;
    @SerializedName("jobs")
    public JobsResponseVO jobs;

    public BannerListVO getBanners() {
        return banners;
    }

    public ArticlesResponseVO getArticles() {
        return articles;
    }

    public JobsResponseVO getJobs() {
        return jobs;
    }
}
