/*
 * Adds the "response" object to the shared envelope; it stays null if the server omits it.
 */
package com.braveza.vos.categoryfilter;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of v1/categories.
 */
public class CategoryFilterResponse extends BaseFilterResponse {
    @SerializedName("response")
    public CategoryFilterListVO response;

    public CategoryFilterListVO getResponse() {
        return response;
    }
}
