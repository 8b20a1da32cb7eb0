/*
 * Wraps the "data" array of category filters that Gson reads from a categories response.
 */
package com.braveza.vos.categoryfilter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryFilterListVO {
    @SerializedName("data")
    public List<CategoryFilterVO> data;

    public List<CategoryFilterVO> getData() {
        return data;
    }
}
