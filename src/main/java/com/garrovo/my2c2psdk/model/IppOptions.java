/*
 * Gson model of one installment option: option number, label, id, currency, minimum amount and
 * monthly figures, plus the interest rate and type. Amounts are float and the rate is double;
 * numeric keys absent from the JSON read as 0.
 */
package com.garrovo.my2c2psdk.model;

import com.google.gson.annotations.SerializedName;

public class IppOptions {
    @SerializedName("monthlyAmount")
    public float mMonthlyAmount;
    @SerializedName("interestType")
    public String mInterestType;
    @SerializedName("option")
    public int mOption;
    @SerializedName("minAmount")
    public float mMinAmount;
    @SerializedName("interestRate")
    public double mInterestRate;
    @SerializedName("optionLabel")
    public String mOptionLabel;
    @SerializedName("monthlyInterest")
    public float mMonthlyInterest;
    @SerializedName("currencyCode")
    public String mCurrencyCode;
    @SerializedName("id")
    public int mId;

    public float getMonthlyAmount() {
        return mMonthlyAmount;
    }

    public String getInterestType() {
        return mInterestType;
    }

    public int getOption() {
        return mOption;
    }

    public float getMinAmount() {
        return mMinAmount;
    }

    /**
     * Returns the only double field; the amount fields are float and carry less precision.
     */
    public double getInterestRatet() {
        return mInterestRate;
    }

    public String getOptionLabel() {
        return mOptionLabel;
    }

    public float getMonthlyInterest() {
        return mMonthlyInterest;
    }

    public String getCurrencyCode() {
        return mCurrencyCode;
    }

    public int getId() {
        return mId;
    }

}
