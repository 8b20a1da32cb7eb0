/*
 * Gson model of an agent kiosk, mapping the code, name, channelCode and image keys to fields;
 * getters return the fields, which stay null when a key is absent.
 */
package com.garrovo.my2c2psdk.model;

import com.google.gson.annotations.SerializedName;

public class AgentKiosk {
    @SerializedName("code")
    public String mCode;
    @SerializedName("name")
    public String mName;
    @SerializedName("channelCode")
    public String mChannelCode;
    @SerializedName("image")
    public String mImageUrl;

    public String getCode() {
        return mCode;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getName() {
        return mName;
    }

    public String getChannelCode() {
        return mChannelCode;
    }
}
