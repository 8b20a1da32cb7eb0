package com.garrovo.my2c2psdk.callbacks;

/**
 * Marks the card form that a SecureEditText tells of the card brand typed into it
 * (CardPaymentFragment.setCardType).
 */
public interface CardPaymentCallback {
}
