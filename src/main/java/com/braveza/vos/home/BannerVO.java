/*
 * Gson fills photo from the banner's "photo" key; no other banner data is kept.
 */
package com.braveza.vos.home;

import com.google.gson.annotations.SerializedName;

/**
 * One banner of Home's pager: the address of its picture.
 */
public class BannerVO {
    @SerializedName("photo")
    public String photo;

    public String getPhoto() {
        return photo;
    }
}
