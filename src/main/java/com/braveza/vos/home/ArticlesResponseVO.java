/*
 * Gson maps the "data" array to newsList and the "pagination" object to Pagination; extending
 * BaseResponseVO lets this type also carry its own code and message when nested in
 * HomeResponseBodyVO.
 */
package com.braveza.vos.home;

import com.braveza.vos.Pagination;
import com.braveza.vos.base.BaseResponseVO;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of articles: the article list response and Home's articles section.
 */
public class ArticlesResponseVO extends BaseResponseVO {
    @SerializedName("data")
    public List<ArticlesVO> newsList;
    @SerializedName("pagination")
    public Pagination pagination;

    public List<ArticlesVO> getNewsList() {
        return newsList;
    }

    public Pagination getPagination() {
        return pagination;
    }
}
