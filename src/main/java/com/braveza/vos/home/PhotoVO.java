/*
 * Gson model of one photo, pairing a full-size address under "original" with a smaller one under
 * "thumbnail". Both are plain strings and stay null when their key is absent from the JSON.
 */
package com.braveza.vos.home;

import com.google.gson.annotations.SerializedName;

public class PhotoVO {
    @SerializedName("original")
    public String originalPhoto;
    @SerializedName("thumbnail")
    public String thumbnailPhoto;

    public String getOriginalPhoto() {
        return originalPhoto;
    }

    public String getThumbnailPhoto() {
        return thumbnailPhoto;
    }

    public void setOriginalPhoto(String originalPhoto) {
        this.originalPhoto = originalPhoto;
    }

    public void setThumbnailPhoto(String thumbnailPhoto) {
        this.thumbnailPhoto = thumbnailPhoto;
    }

    @Override
    public String toString() {
        // Prints both addresses as stored, so a missing one shows as the text null.
        return "PhotoVO{" +
                "originalPhoto='" + originalPhoto + '\'' +
                ", thumbnailPhoto='" + thumbnailPhoto + '\'' +
                '}';
    }
}
