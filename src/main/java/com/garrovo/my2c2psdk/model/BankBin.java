/*
 * Gson maps bankCode and binList by their JSON names; a JSON object without binList leaves the
 * empty list set below.
 */
package com.garrovo.my2c2psdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The card BINs one bank issues (merchant options, bankBinList). */
public class BankBin {
    @SerializedName("bankCode")
    public String mBankCode;
    @SerializedName("binList")
    public ArrayList<String> mBinList = new ArrayList<>();

    public String getBankCode() {
        return mBankCode;
    }

    public ArrayList<String> getBinList() {
        return mBinList;
    }
}
