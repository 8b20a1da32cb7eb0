/*
 * Gson maps "data" to jobsList and "pagination" to Pagination; the inherited code and message come
 * along whether this is read from the job list or nested in Home.
 */
package com.braveza.vos.home;

import com.braveza.vos.Pagination;
import com.braveza.vos.base.BaseResponseVO;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of jobs: the job list response and Home's jobs section.
 */
public class JobsResponseVO extends BaseResponseVO {
    @SerializedName("data")
    public List<JobsVO> jobsList;
    @SerializedName("pagination")
    public Pagination pagination;

    public List<JobsVO> getJobsList() {
        return jobsList;
    }

    public Pagination getPagination() {
        return pagination;
    }
}
