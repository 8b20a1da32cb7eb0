/*
 * Gson model of an agent entry: the code, image and name keys fill the three fields, and each
 * getter returns its field unchanged.
 */
package com.garrovo.my2c2psdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Agent details
 *
 */
public class Agent {

    @SerializedName("code")
    public String mCode;
    @SerializedName("image")
    public String mImageUrl;
    @SerializedName("name")
    public String mName;

    public String getCode() {
        return mCode;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getName() {
        return mName;
    }
}
