/*
 * Callback that disables the option view taken from a Counter123Fragment once an option is chosen,
 * locking in an automatically made selection.
 */
package com.garrovo.my2c2psdk.fragments;

import com.garrovo.my2c2psdk.callbacks.InstallmentCallback;

public class CardButtonDisabler implements InstallmentCallback {

    public final Counter123Fragment cardFragment;

    public CardButtonDisabler(Counter123Fragment cardFragment) {
        this.cardFragment = cardFragment;
    }

    @Override
    public void onOptionSelected() {
        Counter123Fragment.getOptionView(cardFragment).setEnabled(false);
    }
}
