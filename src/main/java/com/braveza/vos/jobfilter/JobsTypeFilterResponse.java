/*
 * Extends BaseResponseVO directly, not BaseFilterResponse, so it is not one of the article filter
 * types.
 */
package com.braveza.vos.jobfilter;

import com.braveza.vos.base.BaseResponseVO;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of v1/jobtype.
 */
public class JobsTypeFilterResponse extends BaseResponseVO {
    @SerializedName("response")
    public JobsTypeFilterListVO response;

    public JobsTypeFilterListVO getResponse() {
        return response;
    }
}
