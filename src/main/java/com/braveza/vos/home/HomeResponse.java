/*
 * Adds Home's "response" object to the code and message envelope; it stays null when absent.
 */
package com.braveza.vos.home;

import com.braveza.vos.base.BaseResponseVO;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of v1/home.
 */
public class HomeResponse extends BaseResponseVO {
    @SerializedName("response")
    public HomeResponseBodyVO response;

    public HomeResponseBodyVO getResponse() {
        return response;
    }
}
