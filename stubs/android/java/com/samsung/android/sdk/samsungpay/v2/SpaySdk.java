/*
 * Stand-in for the Samsung Pay SDK (com.samsung.android.sdk.samsungpay.v2), which no registry
 * serves: the constants the payment SDK's Samsung Pay code names.
 */
package com.samsung.android.sdk.samsungpay.v2;

public abstract class SpaySdk {
    public enum ServiceType {
        INAPP_PAYMENT
    }

    public enum Brand {
        MASTERCARD, VISA
    }
}
