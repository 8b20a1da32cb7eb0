/*
 * Gson-mapped holder for mobile wallet settings: a nested Samsung Pay block with a service id and
 * price fields, all kept as the strings received.
 */
package com.garrovo.my2c2psdk.model;

import com.google.gson.annotations.SerializedName;

public class MobilePaymentInfo {
    /**
     * Stays null when the JSON has no samsungPayInfo object, so getSamsungPayInfo can return null.
     */
    @SerializedName("samsungPayInfo")
    public SamsungPayInfo mSamsungPayInfo;

    public MobilePaymentInfo() {
        super();
    }


    public SamsungPayInfo getSamsungPayInfo() {
        return mSamsungPayInfo;
    }

    public class SamsungPayInfo {
        @SerializedName("serviceId")
        public String mServiceId;

        /**
         * Prices are strings, so any numeric parsing or rounding is left to the caller.
         */
        @SerializedName("itemTotalPrice")
        public String mItemTotalPrice;

        @SerializedName("shippingPrice")
        public String mShippingPrice;

        @SerializedName("tax")
        public String mTax;

        @SerializedName("totalPrice")
        public String mTotalPrice;


        public String getItemTotalPrice() {
            return mItemTotalPrice;
        }

        public String getServiceId() {
            return mServiceId;
        }

        public String getShippingPrice() {
            return mShippingPrice;
        }

        public String getTax() {
            return mTax;
        }

        public String getTotalPrice() {
            return mTotalPrice;
        }
    }
}
