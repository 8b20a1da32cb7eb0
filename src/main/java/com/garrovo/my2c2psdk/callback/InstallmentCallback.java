/*
 * onAction takes no arguments, so the picked item is not passed through it.
 */
package com.garrovo.my2c2psdk.callback;

/** Runs after an agent, bank or installment option was picked from a list. */
public interface InstallmentCallback {
    void onAction();
}
