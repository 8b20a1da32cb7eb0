/*
 * Gson model of one bank channel with a code and a name; getters return the stored strings.
 */
package com.garrovo.my2c2psdk.model;

import com.google.gson.annotations.SerializedName;

public class Channels {
    @SerializedName("code")
    public String mCode;
    @SerializedName("name")
    public String mName;

    public String getCode() {
        return mCode;
    }

    public String getName() {
        return mName;
    }
}
