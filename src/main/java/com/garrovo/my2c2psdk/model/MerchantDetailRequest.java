/*
 * Builds the JSON body of a merchant detail request. The setters write into one MerchantDetail
 * object created with the request, and build serializes the whole request with Gson, so the values
 * appear nested under the merchantDetailReq key with the names from the SerializedName
 * annotations. Setters can be called in any order and more than once, the last value wins, and
 * build can be called repeatedly.
 */
package com.garrovo.my2c2psdk.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Merchant detail request
 *
 */

public class MerchantDetailRequest {

    /**
     * Created eagerly, so every setter can write through getMerchantDetail without a null check.
     */
    @SerializedName("merchantDetailReq")
    public MerchantDetail mMerchantDetail = new MerchantDetail();

    public MerchantDetail getMerchantDetail(){
        return this.mMerchantDetail;
    }

    public void setTimeStamp(String timeStamp) {
        // Serialized under the lowercase timestamp key, not timeStamp.
        this.getMerchantDetail().timeStamp = timeStamp;
    }

    public void setVersion(String version) {
        this.getMerchantDetail().version = version;
    }

    public void setMerchantID(String merchantID) {
        // Stored in merchantID, which serializes under the id key.
        getMerchantDetail().merchantID = merchantID;

    }

    public void setUniqueTransactionCode(String uniqueTransactionCode) {
        this.getMerchantDetail().uniqueTransactionCode = uniqueTransactionCode;
    }

    /**
     * amount is a primitive double, so a request built without setAmount still sends 0.0.
     */
    public void setAmount(double amount) {
        this.getMerchantDetail().amount = amount;
    }

    public void setCurrencyCode(String currencyCode) {
        this.getMerchantDetail().currencyCode = currencyCode;
    }

    public void setRecurring(boolean recurring) {
        this.getMerchantDetail().recurring = recurring;
    }

    public void setProductCode(String productCode) {
        this.getMerchantDetail().productCode = productCode;
    }

    public void setPaymentOption(String paymentOption) {
        this.getMerchantDetail().paymentOption = paymentOption;
    }

    public void setCardHolderEmail(String cardHolderEmail) {
        this.getMerchantDetail().cardHolderEmail = cardHolderEmail;
    }

    public void setRequest3DS(String request3DS) {
        this.getMerchantDetail().request3DS = request3DS;
    }

    public void setUseStoredCardOnly(boolean useStoredCardOnly) {
        this.getMerchantDetail().useStoredCardOnly = useStoredCardOnly;
    }

    public void setTokenizeWithoutAuthorization(boolean tokenizeWithoutAuthorization) {
        this.getMerchantDetail().tokenizeWithoutAuthorization = tokenizeWithoutAuthorization;
    }

    public void setStoredCardUniqueID(String storedCardUniqueID) {
        this.getMerchantDetail().storedCardUniqueID = storedCardUniqueID;
    }

    public void setPromotion(String promotion) {
        this.getMerchantDetail().promotion = promotion;
    }

    public void setInstallmentPeriodFilter(String installmentPeriodFilter) {
        this.getMerchantDetail().installmentPeriodFilter = installmentPeriodFilter;
    }

    public void setInterestType(String interestType) {
        this.getMerchantDetail().interestType = interestType;
    }

    public void setInvoicePrefix(String invoicePrefix) {
        this.getMerchantDetail().invoicePrefix = invoicePrefix;
    }

    /**
     * Replaces the whole list rather than adding to it; passing null drops the key from the JSON,
     * since this Gson skips null fields.
     */
    public void setSubMerchantList(ArrayList<SubMerchant> subMerchantList) {
        this.getMerchantDetail().subMerchantList = subMerchantList;
    }

    /**
     * A Gson from a default GsonBuilder leaves out null fields, so unset strings are omitted while
     * unset booleans are written as false and amount as 0.0. Any exception during serialization
     * makes build return an empty string instead of throwing.
     */
    public String build(){

        try{
            Gson gson = new GsonBuilder().create();
            return gson.toJson(this).toString();
        }
        catch(Exception ex){
            return "";
        }
    }

    public class MerchantDetail {
        @SerializedName("timestamp")
        public String timeStamp;

        @SerializedName("version")
        public String version;

        @SerializedName("id")
        public String merchantID;

        @SerializedName("uniqueTransactionCode")
        public String uniqueTransactionCode;

        @SerializedName("amount")
        public double amount;

        @SerializedName("currencyCode")
        public String currencyCode;

        @SerializedName("recurring")
        public boolean recurring;

        @SerializedName("productCode")
        public String productCode;

        @SerializedName("paymentOption")
        public String paymentOption;

        @SerializedName("cardHolderEmail")
        public String cardHolderEmail;

        @SerializedName("request3DS")
        public String request3DS;

        @SerializedName("useStoredCardOnly")
        public boolean useStoredCardOnly;

        @SerializedName("tokenizeWithoutAuthorization")
        public boolean tokenizeWithoutAuthorization;

        @SerializedName("storedCardUniqueID")
        public String storedCardUniqueID;

        @SerializedName("promotion")
        public String promotion;

        @SerializedName("installmentPeriodFilter")
        public String installmentPeriodFilter;

        @SerializedName("interestType")
        public String interestType;

        @SerializedName("invoicePrefix")
        public String invoicePrefix;

        @SerializedName("subMerchantList")
        public ArrayList<SubMerchant> subMerchantList;

        /**
         * The list starts empty, so without setSubMerchantList the JSON carries an empty
         * subMerchantList array.
         */
        public MerchantDetail(){
            subMerchantList = new ArrayList<>();
        }
    }

}
