/*
 * Wraps the "data" array of engineering type filters; Gson leaves it null when the key is absent.
 */
package com.braveza.vos.engineeringfilter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EngineeringTypeFilterListVO {
    @SerializedName("data")
    public List<EngineeringTypeFilterVO> data;

    public List<EngineeringTypeFilterVO> getData() {
        return data;
    }
}
