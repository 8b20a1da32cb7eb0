/*
 * Disables a fragment's bank field once a bank is picked; both callback interfaces lead to the
 * same lock.
 */
package com.garrovo.my2c2psdk.fragments;

import android.widget.EditText;

/**
 * Locks the bank field once the only bank of the list has been picked automatically (bank and
 * counter payment, installment).
 */
public class SingleBankCallback implements com.garrovo.my2c2psdk.callbacks.InstallmentCallback,
        com.garrovo.my2c2psdk.callback.InstallmentCallback {

    public final EditText bankEdit;

    public SingleBankCallback(BankPaymentFragment fragment) {
        // The field is read once here, so the fragment must have bound bankEdit before this
        // constructor runs.
        bankEdit = fragment.bankEdit;
    }

    public SingleBankCallback(InstallmentFragment fragment) {
        bankEdit = fragment.bankEdit;
    }

    @Override
    public void onOptionSelected() {
        bankEdit.setEnabled(false);
    }

    @Override
    public void onAction() {
        onOptionSelected();
    }
}
