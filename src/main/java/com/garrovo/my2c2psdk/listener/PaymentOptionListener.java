/*
 * Receives the list of payment types a merchant can use, once that list is ready.
 */
package com.garrovo.my2c2psdk.listener;

import com.garrovo.my2c2psdk.model.PaymentTypeInfo;

import java.util.ArrayList;

/** Told when the merchant's payment options are known (after the Samsung Pay status check). */
public interface PaymentOptionListener {
    void onPaymentOptionsReady(ArrayList<PaymentTypeInfo> paymentTypes);
}
