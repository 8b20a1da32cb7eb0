/*
 * Holds the photo list that Gson reads from a JSON "data" array, where each entry is a PhotoVO.
 */
package com.braveza.vos.home;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PhotoListVO {
    @SerializedName("data")
    public List<PhotoVO> photoList;

    /**
     * When no list was set, this returns a new empty list that is not stored, so items added to
     * that result are lost.
     */
    public List<PhotoVO> getPhotoList() {
        if (photoList == null) {
            return new ArrayList<>();
        }
        return photoList;
    }

    public void setPhotoList(List<PhotoVO> photoList) {
        this.photoList = photoList;
    }

    @Override
    public String toString() {
        return "PhotoListVO{" +
                "photoList = '" + photoList + '\'' +
                "}";
    }

}
