/*
 * Same shape as the callback package's interface, but with onOptionSelected as its method.
 */
package com.garrovo.my2c2psdk.callbacks;

/** Runs after a bank or channel was picked from a list (by hand or automatically). */
public interface InstallmentCallback {
    void onOptionSelected();
}
