/*
 * Gson model of one bank's installment options: identifiers (bankId, bankCode, full and short
 * names, countryCodeA2), display data (logoWidth, termsCondition), the list of IppOptions, a
 * defaultOption number and a binList of strings. Every getter returns its field unchanged, and the
 * two lists are the deserialized objects themselves.
 */
package com.garrovo.my2c2psdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * IPP bank options details
 *
 */
public class IppBankOptions {
    @SerializedName("logoWidth")
    public int mLogoWidth;
    @SerializedName("bankCode")
    public String mBankCode;
    @SerializedName("termsCondition")
    public String mTermsCondition;
    @SerializedName("bankShortName")
    public String mBankShortName;
    @SerializedName("countryCodeA2")
    public String mCountryCodeA2;
    @SerializedName("ippOptions")
    public ArrayList<IppOptions> mIppOptions;
    @SerializedName("bankName")
    public String mBankName;
    /**
     * Primitive int, so it reads as 0 when the key is missing; nothing in this class checks it
     * against the options in mIppOptions.
     */
    @SerializedName("defaultOption")
    public int mDefaultOption;
    /**
     * Kept exactly as the strings sent in binList; no parsing or validation happens here.
     */
    @SerializedName("binList")
    public ArrayList<String> mBinList;
    @SerializedName("bankId")
    public int mBankId;

    public int getLogoWidth() {
        return mLogoWidth;
    }

    public String getBankCode() {
        return mBankCode;
    }

    public String getTermsCondition() {
        return mTermsCondition;
    }

    public String getBankShortName() {
        return mBankShortName;
    }

    public String getCountryCodeA2() {
        return mCountryCodeA2;
    }

    public ArrayList<IppOptions> getIppOptions() {
        return mIppOptions;
    }

    public String getBankName() {
        return mBankName;
    }

    public int getDefaultOption() {
        return mDefaultOption;
    }

    public ArrayList<String> getBinList() {
        return mBinList;
    }

    public int getBankId() {
        return mBankId;
    }

}
