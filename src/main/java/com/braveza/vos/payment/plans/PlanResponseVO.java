/*
 * Plan payload parsed by Gson, holding the list of PaymentPlanVO offers, the FormVO used for
 * paying, an order number, and a merchant id and secret stored as Base64 text. The two merchant
 * getters decode on every call with Android's Base64 and read the bytes as UTF-8. The fields and
 * toString keep the encoded form.
 */
package com.braveza.vos.payment.plans;

import android.os.Build;
import android.util.Base64;

import com.google.gson.annotations.SerializedName;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PlanResponseVO {
    /**
     * Starts as an empty list. Gson keeps it when "data" is absent, but replaces it when the key
     * is present, even if the value is null.
     */
    @SerializedName("data")
    public List<PaymentPlanVO> paymentPlanList=new ArrayList<>();

    public FormVO getFormVO() {
        return formVO;
    }

    @SerializedName("form")
    public FormVO formVO;

    @SerializedName("order_number")
    public String orderNumber;

    @SerializedName("merchant_id")
    public String merchantID;

    @SerializedName("merchant_secret")
    public String merchantSecret;

    public List<PaymentPlanVO> getPaymentPlanList() {
        return paymentPlanList;
    }

    public void setFormVO(FormVO formVO) {
        this.formVO = formVO;
    }

    public void setMerchantID(String merchant_id) {
        this.merchantID = merchant_id;
    }

    public void setMerchantSecret(String merchant_secret) {
        this.merchantSecret = merchant_secret;
    }

    public void setOrderNumber(String order_number) {
        this.orderNumber = order_number;
    }

    public void setPaymentPlanList(List<PaymentPlanVO> paymentPlanList) {
        this.paymentPlanList = paymentPlanList;
    }

    // the merchant id arrives Base64-encoded
    public String getMerchantID() {
        // Decodes the stored text with Base64.DEFAULT on every call, so a field holding the Base64
        // form of "M123" returns "M123".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new String(Base64.decode(merchantID, Base64.DEFAULT), StandardCharsets.UTF_8);
        } else {
            return new String(Base64.decode(merchantID, Base64.DEFAULT), StandardCharsets.UTF_8);
        }
    }

    // the merchant secret arrives Base64-encoded
    public String getMerchantSecret() {
        // Applies the same decoding to merchantSecret on each call, and nothing is cached between
        // calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new String(Base64.decode(merchantSecret, Base64.DEFAULT), StandardCharsets.UTF_8);
        } else {
            return new String(Base64.decode(merchantSecret, Base64.DEFAULT), StandardCharsets.UTF_8);
        }
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * Prints merchantID and merchantSecret as stored, in their Base64 form, not decoded.
     */
    @Override
    public String toString() {
        return "PlanResponseVO{" +
                "paymentPlanList=" + paymentPlanList +
                ", formVO=" + formVO +
                ", orderNumber='" + orderNumber + '\'' +
                ", merchantID='" + merchantID + '\'' +
                ", merchantSecret='" + merchantSecret + '\'' +
                '}';
    }



}
