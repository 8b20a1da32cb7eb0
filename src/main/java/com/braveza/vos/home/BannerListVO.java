/*
 * Wraps the "data" array of banners inside Home's "banners" object.
 */
package com.braveza.vos.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerListVO {
    @SerializedName("data")
    public List<BannerVO> data;

    public List<BannerVO> getData() {
        return data;
    }
}
