/*
 * Gson model of the merchant detail response. The merchantDetailRes object fills MerchantDetail,
 * and the outer getters forward to it, so callers read timestamp, version, merchant, mobile
 * payment info, options, payment and the resCode and resDesc pair without touching the nested
 * class. The merchant payment option is not part of the JSON and is attached afterwards through
 * its setter.
 */
package com.garrovo.my2c2psdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Get merchant info response model
 *
 */

public class MerchantInfo {

    /**
     * Null when the response lacks merchantDetailRes, and every forwarding getter then throws
     * NullPointerException.
     */
    @SerializedName("merchantDetailRes")
    public MerchantDetail mMerchantDetail;
    /**
     * Marked transient, so Gson neither reads nor writes it; it holds only what
     * setMerchantPaymentOption stores and is null until then.
     */
    public transient MerchantPaymentOption mMerchantPaymentOption;

    private MerchantDetail getMerchantDetail(){
        return this.mMerchantDetail;
    }

    public String getTimestamp(){ return getMerchantDetail().getTimestamp(); }

    public String getVersion(){
        return getMerchantDetail().getVersion();
    }

    public Merchant getMerchant(){
        return getMerchantDetail().getMerchant();
    }

    public MobilePaymentInfo getMobilePaymentInfo(){
        return getMerchantDetail().getMobilePaymentInfo();
    }

    public Options getOptions(){
        return getMerchantDetail().getOptions();
    }

    public Payment getPayment(){
        return getMerchantDetail().getPayment();
    }

    /**
     * resCode and resDesc are returned as the strings the response carried; nothing here
     * interprets them.
     */
    public String getResCode(){
        return getMerchantDetail().getResCode();
    }

    public String getResDesc(){
        return getMerchantDetail().getResDesc();
    }

    public MerchantPaymentOption getMerchantPaymentOption(){
        return mMerchantPaymentOption;
    }

    public void setMerchantPaymentOption(MerchantPaymentOption merchantPaymentOption){
        this.mMerchantPaymentOption = merchantPaymentOption;
    }

    public class MerchantDetail {
        @SerializedName("timestamp")
        public String mTimestamp;
        @SerializedName("merchant")
        public Merchant mMerchant;
        @SerializedName("version")
        public String mVersion;
        @SerializedName("mobilePaymentInfo")
        public MobilePaymentInfo mMobilePaymentInfo;
        @SerializedName("options")
        public Options mOptions;
        @SerializedName("payment")
        public Payment mPayment;
        @SerializedName("resCode")
        public String mResCode;
        @SerializedName("resDesc")
        public String mResDesc;

        public String getTimestamp() {
            return mTimestamp;
        }

        public String getVersion() {
            return mVersion;
        }

        public Merchant getMerchant() {
            return mMerchant;
        }

        public MobilePaymentInfo getMobilePaymentInfo() {
            return mMobilePaymentInfo;
        }

        public Options getOptions() {
            return mOptions;
        }

        public Payment getPayment() {
            return mPayment;
        }

        public String getResCode() {
            return mResCode;
        }

        public String getResDesc() {
            return mResDesc;
        }
    }
}
