package com.garrovo.my2c2psdk.mobile;

import android.os.Bundle;

import com.garrovo.my2c2psdk.R;

import com.samsung.android.sdk.samsungpay.v2.SamsungPay;
import com.samsung.android.sdk.samsungpay.v2.StatusListener;

/**
 * Samsung Pay status callback
 */
public class SamsungPayCallback implements StatusListener {

    /**
     * This holds the client that ran the status check, so follow-up calls in onSuccess use that
     * same instance.
     */
    public final SamsungPay samsungPay;
    public final SamsungPayPayment payment;

    /**
     * Constructor
     * 
     * @param payment SamsungPayPayment object
     * @param samsungPay SamsungPay object
     */
    public SamsungPayCallback(SamsungPayPayment payment, SamsungPay samsungPay) {
        this.payment = payment;
        this.samsungPay = samsungPay;

    }

    /**
     * Triggered when Samsung Pay SDK status check was successful
     * 
     * @param status success case of Samsung Pay status check
     * @param extra optional success information represented as bundle.
     */
    @Override
    public void onSuccess(int status, Bundle extra) {

        // Status 2 starts the in-app payment. Status 1 acts only when extra is present. Any other
        // status reports the device as unsupported.
        switch (status) {
            case 2:
                // Start payment
                SamsungPayPayment.startPayment(payment);
                break;

            case 1:
                if (extra != null) {
                    SamsungPayPayment.getScreen(payment).markPendingResume();

                    // errorReason is read with getInt, so a missing key yields 0 and neither
                    // follow-up call is made.
                    int statusReason = extra.getInt("errorReason");
                    if (statusReason == -357) {
                        samsungPay.goToUpdatePage();
                    } else if (statusReason == -356) {
                        samsungPay.activateSamsungPay();
                    }
                }
                break;

            default:
                SamsungPayPayment.getScreen(payment).showErrorDialog("501", SamsungPayPayment.getContext(payment).getResources().getString(R.string.my2c2pSDK_err_samsung_pay_device_unsupported));
        }
    }

    /**
     * Triggered when Samsung Pay SDK status check was unsuccessful
     * 
     * @param errorCode error of status check
     * @param extra optional error information represented as bundle.
     */
    @Override
    public void onFail(int errorCode, Bundle extra) {
        // Every failure code gives the same generic 501 dialog; errorCode and extra are not
        // inspected.
        SamsungPayPayment.getScreen(payment).showErrorDialog("501", SamsungPayPayment.getContext(payment).getResources().getString(R.string.my2c2pSDK_err_samsung_pay_payment_failed));
    }
}
