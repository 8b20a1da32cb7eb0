/*
 * Adds the "response" object to the filter envelope; being a BaseFilterResponse lets it share a
 * stream with the category response.
 */
package com.braveza.vos.engineeringfilter;

import com.braveza.vos.categoryfilter.BaseFilterResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of v1/engineeringtypes.
 */
public class EngineeringTypeFilterResponse extends BaseFilterResponse {
    @SerializedName("response")
    public EngineeringTypeFilterListVO response;

    public EngineeringTypeFilterListVO getResponse() {
        return response;
    }
}
