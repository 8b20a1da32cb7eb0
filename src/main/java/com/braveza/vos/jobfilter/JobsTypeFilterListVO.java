/*
 * Gson wrapper for a JSON "data" array of JobFilterVO entries.
 */
package com.braveza.vos.jobfilter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobsTypeFilterListVO {

    /**
     * This field has no default value, so it stays null when the key is absent.
     */
    @SerializedName("data")
    public List<JobFilterVO> data;

    public List<JobFilterVO> getData() {
        return data;
    }

    public void setData(List<JobFilterVO> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "JobsTypeFilterListVO{" +
                "data=" + data +
                '}';
    }
}
