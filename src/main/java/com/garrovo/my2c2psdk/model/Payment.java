/*
 * Gson-mapped stored-card details and checkout form rules: masked card number, expiry, promotion,
 * and flags for stored-card-only use and for requiring or hiding the CVV and email fields.
 */
package com.garrovo.my2c2psdk.model;

import com.google.gson.annotations.SerializedName;

public class Payment {
    @SerializedName("maskedPan")
    public String mMaskedPan;

    @SerializedName("promotion")
    public String mPromotion;

    @SerializedName("panExpiry")
    public String mPanExpiry;

    /**
     * Missing boolean keys parse as false, so a payload without them requires nothing and hides
     * nothing.
     */
    @SerializedName("useStoredCardOnly")
    public boolean mUseStoredCardOnly;

    @SerializedName("requireCVV")
    public boolean mRequireCVV;

    @SerializedName("hideCVV")
    public boolean mHideCVV;

    @SerializedName("requireEmail")
    public boolean mRequireEmail;

    @SerializedName("hideEmail")
    public boolean mHideEmail;

    public Payment() {
        super();
    }

    public String getMaskedPan() {
        return mMaskedPan;
    }
    /**
     * Only the expiry is null-guarded: a missing panExpiry yields "", while getMaskedPan and
     * getPromotion can return null.
     */
    public String getPanExpiry() {
        return  (mPanExpiry == null)? "" : mPanExpiry;
    }

    public boolean requireCVV() {
        return mRequireCVV;
    }

    public boolean hideCVV() {
        return mHideCVV;
    }

    public boolean useStoredCardOnly() {
        return mUseStoredCardOnly;
    }

    public boolean requireEmail() {
        return mRequireEmail;
    }

    public boolean hideEmail() {
        return mHideEmail;
    }

    public String getPromotion() {
        return mPromotion;
    }
}
