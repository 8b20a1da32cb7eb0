/*
 * Gson model of the merchant record inside the merchant detail response: contact details, logo
 * URL, currency, trading name and id, plus backend user and credential strings, each read through
 * a getter that returns the field unchanged. MerchantInfo.getMerchant returns this object, and
 * SamsungPayPayment uses its trading name as the Samsung Pay merchant name when the payment UI is
 * on.
 */
package com.garrovo.my2c2psdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Merchant details
 *
 */

public class Merchant {
    /**
     * Initialized to true, and Gson builds this class with its no-argument constructor, so the
     * field stays true when autoRedirectImmediate is absent and becomes false only when the JSON
     * says so.
     */
    @SerializedName("autoRedirectImmediate")
    public boolean mAutoRedirectImmediate = true;
    @SerializedName("contactNo")
    public String mContactNo;
    @SerializedName("website")
    public String mWebsite;
    @SerializedName("address")
    public String mAddress;
    @SerializedName("serviceEmail")
    public String mServiceEmail;
    @SerializedName("logoUrl")
    public String mLogoUrl;
    @SerializedName("sysBackendUser")
    public String mSystemBackendUser;
    @SerializedName("backendCredential")
    public String mBackEndCredential;
    /**
     * Currency is kept as the string sent under currencyN3; no conversion happens here.
     */
    @SerializedName("currencyN3")
    public String mCurrencyN3;
    @SerializedName("email")
    public String mEmail;
    @SerializedName("sysBackendPwd")
    public String mSystemBackendPassword;
    @SerializedName("supportEmail")
    public String mSupportEmail;
    @SerializedName("tradingName")
    public String mTradingName;
    @SerializedName("id")
    public String mId;

    public String getContactNo() {
        return mContactNo;
    }

    public String getWebsite() {
        return mWebsite;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getServiceEmail() {
        return mServiceEmail;
    }

    public String getLogoUrl() {
        return mLogoUrl;
    }

    public String getSystemBackendUser() {
        return mSystemBackendUser;
    }

    public String getBackEndCredential() {
        return mBackEndCredential;
    }

    public String getCurrencyN3() {
        return mCurrencyN3;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getSystemBackendPassword() {
        return mSystemBackendPassword;
    }

    public String getSupportEmail() {
        return mSupportEmail;
    }

    public String getTradingName() {
        return mTradingName;
    }

    public String getId() {
        return mId;
    }

    public boolean getAutoRedirectImmediate() {
        return mAutoRedirectImmediate;
    }

}
