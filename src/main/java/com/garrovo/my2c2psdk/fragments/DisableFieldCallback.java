/*
 * Disables the agent text field of the kiosk payment fragment it was built with whenever its
 * action fires.
 */
package com.garrovo.my2c2psdk.fragments;

import com.garrovo.my2c2psdk.callback.InstallmentCallback;

public class DisableFieldCallback implements InstallmentCallback {

    public final KioskPaymentFragment fragment;

    public DisableFieldCallback(KioskPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        fragment.agentEditText.setEnabled(false);
    }
}
