/*
 * SubMerchant holds one sub-merchant's share of a payment: merchant ID, unique transaction code,
 * description, and the amount both as a formatted string and as a raw double. Instances are made
 * either by the nested builder, which validates the fields and yields null on failure, or by Gson
 * through the serialized names. They are also rebuilt from an Android Parcel, which requires the
 * field read order to match writeToParcel.
 */
package com.garrovo.my2c2psdk.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.utils.ValidationUtils;

import com.google.gson.annotations.SerializedName;

public final class SubMerchant implements Parcelable {

    @SerializedName(value = "merchantID")
    public String merchantID;

    @SerializedName(value = "uniqueTransactionCode")
    public String uniqueTransactionCode;

    @SerializedName(value = "desc")
    public String desc;

    /**
     * The string amount is serialized as "amt", while the key "amount" belongs to amountDouble
     * below, so the JSON keys do not follow the field names.
     */
    @SerializedName(value = "amt")
    public String amount;

    @SerializedName(value = "amount")
    public double amountDouble;

    public SubMerchant() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side alone
     * would put values into the wrong fields.
     */
    public SubMerchant(Parcel in) {
        merchantID = in.readString();
        uniqueTransactionCode = in.readString();
        desc = in.readString();
        amount = in.readString();
        amountDouble = in.readDouble();
    }

    private SubMerchant(SubMerchantBuilder builder) {
        super();
        this.merchantID = builder.getMerchantID();
        this.uniqueTransactionCode = builder.getUniqueTransactionCode();
        // The string amount comes from ValidationUtils.formatAmount using the builder's currency
        // code, and the unformatted value is kept separately in amountDouble. The currency code
        // itself is not stored on SubMerchant.
        this.amount = ValidationUtils.formatAmount(builder.currencyCode, builder.getAmount());
        this.amountDouble=builder.getAmount();
        this.desc = builder.getDescription();
    }

    public String getAmount() {
        return this.amount;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getMerchantID() {
        return this.merchantID;
    }

    public String getUniqueTransactionCode() {
        return this.uniqueTransactionCode;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(merchantID);
        dest.writeString(uniqueTransactionCode);
        dest.writeString(desc);
        dest.writeString(amount);
        dest.writeDouble(amountDouble);
    }

    /**
     * Android uses CREATOR to rebuild SubMerchant objects and arrays from a Parcel, routing each
     * object through the Parcel constructor.
     */
    public static final Creator<SubMerchant> CREATOR = new Creator<SubMerchant>() {
        @Override
        public SubMerchant createFromParcel(Parcel in) {
            return new SubMerchant(in);
        }

        @Override
        public SubMerchant[] newArray(int size) {
            return new SubMerchant[size];
        }
    };

    /**
     * Fields are public and can be set directly or through the chaining setters. Context is only
     * used to load localized error messages during validation.
     */
    public static final class SubMerchantBuilder {
        public String merchantID;
        public String uniqueTransactionCode;
        public double amount;
        public String currencyCode;
        public String desc;
        public Context context;

        public SubMerchantBuilder(Context context) {
            this.context = context;
        }

        /**
         * Leaves context null, so build returns null unless context is later assigned directly.
         */
        public SubMerchantBuilder() {
        }

        /**
         * Failed validation produces null instead of an exception, so callers must check the
         * result.
         */
        public SubMerchant build() {
            if(validation()) {
                return new SubMerchant(this);
            }else {
                return null;
            }
        }

        // Logs the first validation error and returns false instead of throwing it.
        private boolean validation(){
            String errorMsg = null;
            // Checks run in a fixed order and only the first failing one sets errorMsg. Context is
            // checked first because every later message is loaded through it.
            if(context == null){
                errorMsg = "Context is null";
            }else if(ValidationUtils.isEmpty(getMerchantID())){
                errorMsg = context.getString(R.string.my2c2pSDK_empty_merchantID);
            }else if(ValidationUtils.isEmpty(getUniqueTransactionCode())){
                errorMsg = context.getString(R.string.my2c2pSDK_empty_uniqueTransactionCode);
            }else if(ValidationUtils.isNotEmpty(getUniqueTransactionCode())
                    && getUniqueTransactionCode().length() > 20){
                // Rejects codes over 20 characters, so a 21-character code fails here before the
                // pattern check runs.
                errorMsg = context.getString(R.string.my2c2pSDK_invalid_unique_transaction_code_length_20);
            }else if(ValidationUtils.isNotEmpty(getUniqueTransactionCode()) &&
                    !getUniqueTransactionCode().matches("^[a-zA-Z_0-9]+(?: [a-zA-Z_0-9 ]+)?$")){
               // The pattern requires one or more letters, digits or underscores, optionally
               // followed by a space and more of those characters or spaces. For example, "ORDER_1
               // A" passes, while "ORDER-1" and " ORDER" fail.
               errorMsg = context.getString(R.string.my2c2pSDK_invalid_unique_transaction_code_special);
            }else if(ValidationUtils.isEmpty(getAmount())){
                errorMsg = context.getString(R.string.my2c2pSDK_empty_amount);
            }else if(getAmount() <= 0){
               errorMsg = context.getString(R.string.my2c2pSDK_invalid_amount);
            }else if(ValidationUtils.isEmpty(getDescription())){
               errorMsg = context.getString(R.string.my2c2pSDK_empty_description);
            }else if(ValidationUtils.isEmpty(getCurrencyCode())){
                errorMsg = context.getString(R.string.my2c2pSDK_empty_currencyCode);
            }

            // The error is thrown and caught at once, so its stack trace is printed and false is
            // returned rather than propagating to build's caller.
            try {
                if(errorMsg == null){
                    return true;
                }else {
                    throw new IllegalStateException(errorMsg);
                }
            }catch (Exception e){
                e.printStackTrace();
                return false;
            }
        }

        public double getAmount() {
            return this.amount;
        }

        public String getCurrencyCode() {
            return this.currencyCode;
        }

        public String getDescription() {
            return this.desc;
        }

        public String getMerchantID() {
            return this.merchantID;
        }

        public String getUniqueTransactionCode() {
            return this.uniqueTransactionCode;
        }

        /**
         * Each setter returns this so calls can be chained before build.
         */
        public SubMerchantBuilder setAmount(double amount) {
            this.amount = amount;
            return this;
        }

        public SubMerchantBuilder setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
            return this;
        }

        public SubMerchantBuilder setDescription(String desc) {
            this.desc = desc;
            return this;
        }

        public SubMerchantBuilder setMerchantID(String merchantID) {
            this.merchantID = merchantID;
            return this;
        }

        public SubMerchantBuilder setUniqueTransactionCode(String uniqueTransactionCode) {
            this.uniqueTransactionCode = uniqueTransactionCode;
            return this;
        }
    }
}
