/*
 * One public name field and its getter; no validation or other state.
 */
package com.braveza.vos;

/**
 * A way to pay, shown by its name.
 */
public class PaymentMethodVO {

    public String name;

    public String getName() {
        return name;
    }
}
