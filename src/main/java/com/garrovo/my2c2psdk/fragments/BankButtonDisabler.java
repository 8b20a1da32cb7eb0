/*
 * Callback that, once an option is chosen, disables the fragment's payment-method field so an
 * automatically picked single channel cannot be changed.
 */
package com.garrovo.my2c2psdk.fragments;

import com.garrovo.my2c2psdk.callbacks.InstallmentCallback;

public class BankButtonDisabler implements InstallmentCallback {

    public final BankPaymentFragment fragment;

    public BankButtonDisabler(BankPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionSelected() {
        fragment.paymentMethodEdit.setEnabled(false);
    }
}
