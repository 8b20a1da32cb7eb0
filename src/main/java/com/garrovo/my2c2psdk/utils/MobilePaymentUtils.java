/*
 * Tells whether the SDK's chosen channel is a mobile wallet, and checks a wallet payment sheet's
 * billing address, answering with the sheet's error code or 0.
 */
package com.garrovo.my2c2psdk.utils;

import com.garrovo.my2c2psdk.cores.My2c2pSDK;

import com.samsung.android.sdk.samsungpay.v2.payment.PaymentInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager;

public class MobilePaymentUtils {
    /** Mobile wallets run through MobilePaymentFragment; Samsung Pay is the only one. */
    public static boolean isMobilePayment(My2c2pSDK sdk) {
        // equals is called on the field, so a null paymentChannel throws NullPointerException
        // instead of returning false.
        return sdk.paymentChannel.equals(My2c2pSDK.PaymentChannel.SAMSUNG_PAY);
    }

    public static class SamsungPay {
        /** 0 when the billing address names a street, city and country, else the sheet's error code. */
        public static int validateBillingAddress(PaymentInfo.Address address) {
            // A null address, or any one of the three fields blank by ValidationUtils.isEmpty (so
            // whitespace-only counts), gives the error; state and postal code are never looked at.
            if (address == null || ValidationUtils.isEmpty(address.getAddressLine1())
                    || ValidationUtils.isEmpty(address.getCity()) || ValidationUtils.isEmpty(address.getCountryCode())) {
                return PaymentManager.ERROR_BILLING_ADDRESS_INVALID;
            }
            return 0;
        }
    }
}
