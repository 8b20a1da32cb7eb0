/*
 * Payment form data that can be sent in two ways. getURL appends every field to requestUrl as a
 * query string, and createRequestBody packs the same fields into an OkHttp multipart form. The
 * fields are plain strings filled by Gson or by the setters. createRequestBody needs merchantID to
 * be set first.
 */
package com.braveza.vos.payment.plans;

import com.google.gson.annotations.SerializedName;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FormVO {

    /**
     * Starts as "8.5", and Gson overwrites it only when the JSON carries a "version" key.
     */
    @SerializedName("version")
    public String version = "8.5";

    /**
     * This field has no annotation, so Gson uses the field name and maps it to the JSON key
     * "merchantID", not the "merchant_id" name used in the outgoing form and query.
     */
    public String merchantID;

    @SerializedName("currency")
    public String currency;

    @SerializedName("result_url_1")
    public String resultUrl1;

    @SerializedName("payment_option")
    public String paymentOption;

    @SerializedName("hash_value")
    public String hashValue;

    @SerializedName("payment_description")
    public String paymentDescription;

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("amount")
    public String amount;

    @SerializedName("request_url")
    public String requestUrl;

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getHashValue() {
        return hashValue;
    }

    public String getMerchantID() {
        return merchantID;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentDescription() {
        return paymentDescription;
    }

    /**
     * Replaces only spaces, so "Gold plan" becomes "Gold%20plan" while other characters pass
     * through unchanged. A null description throws NullPointerException.
     */
    public String getPaymentDescriptionForURL() {
        return paymentDescription.replace(" ", "%20");
    }

    public String getPaymentOption() {
        return paymentOption;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getResultUrl1() {
        return resultUrl1;
    }

    /**
     * Joins raw values in a fixed order, with merchant_id first and hash_value last. Given
     * requestUrl R, merchantID M and amount 100, the result starts "R?merchant_id=M&version=8.5"
     * and contains "&amount=100". A null field appears as the text null.
     */
    public String getURL() {
        return requestUrl +
                "?merchant_id=" + merchantID +
                "&version=" + version +
                "&currency=" + currency +
                "&result_url_1=" + resultUrl1 +
                "&payment_option=" + paymentOption +
                "&payment_description=" + paymentDescription +
                "&order_id=" + orderId +
                "&amount=" + amount +
                "&hash_value=" + hashValue;
    }

    public String getVersion() {
        return version;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setHashValue(String hashValue) {
        this.hashValue = hashValue;
    }

    public void setMerchantID(String merchantID) {
        this.merchantID = merchantID;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentDescription(String paymentDescription) {
        this.paymentDescription = paymentDescription;
    }

    public void setPaymentOption(String paymentOption) {
        this.paymentOption = paymentOption;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setResultUrl1(String resultUrl1) {
        this.resultUrl1 = resultUrl1;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * The output leaves out merchantID and version.
     */
    @Override
    public String toString() {
        return "FormVO{result_url_1 = '" + resultUrl1 + '\'' +
                ",amount = '" + amount + '\'' +
                ",payment_description = '" + paymentDescription + '\'' +
                ",payment_option = '" + paymentOption + '\'' +
                ",currency = '" + currency + '\'' +
                ",hash_value = '" + hashValue + '\'' +
                ",order_id = '" + orderId + '\'' +
                ",request_url = '" + requestUrl + '\'' +
                "}";
    }

    /**
     * Throws a RuntimeException when merchantID is null. No other field is checked before the
     * parts are added.
     */
    public RequestBody createRequestBody() {
        if (null == merchantID) {
            throw new RuntimeException("Please set Merchant_ID");
        }
        // The part names match the query keys in getURL. The version part is the literal "8.5"
        // rather than the version field, so setVersion does not affect this body.
        MultipartBody.Builder requestbody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("version", "8.5")
                .addFormDataPart("merchant_id", merchantID)
                .addFormDataPart("currency", currency)
                .addFormDataPart("result_url_1", resultUrl1)
                .addFormDataPart("payment_option", paymentOption)
                .addFormDataPart("hash_value", hashValue)
                .addFormDataPart("payment_description", paymentDescription)
                .addFormDataPart("order_id", orderId)
                .addFormDataPart("amount", amount);
        return requestbody.build();
    }
}
