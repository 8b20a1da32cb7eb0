/*
 * Gson model of a bank: numeric bankId, code, name and the channel list from the channels key.
 * Getters return the fields as stored, and a missing bankId reads as 0.
 */
package com.garrovo.my2c2psdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Bank details
 *
 */

public class Bank {
    @SerializedName("bankId")
    public int mBankId;
    @SerializedName("code")
    public String mCode;
    @SerializedName("name")
    public String mName;
    @SerializedName("channels")
    public ArrayList<Channels> mChannels;

    public int getBankId() {
        return mBankId;
    }

    public String getCode() {
        return mCode;
    }

    public String getName() {
        return mName;
    }

    public ArrayList<Channels> getChannels() {
        return mChannels;
    }

}
