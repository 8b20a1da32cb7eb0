/*
 * Searches every currency the runtime knows and compares its numeric code padded to three digits,
 * so "36" never matches while "036" does.
 */
package com.garrovo.my2c2psdk.model;

import java.util.Currency;

/** Currency names by their ISO 4217 numeric code, as the payment request carries it. */
public class Country {
    /** The alphabetic code of a numeric currency code ("104" gives "MMK"), or null when unknown. */
    public static String getcurrency(String numericCode) {
        for (Currency currency : Currency.getAvailableCurrencies()) {
            if (String.format("%03d", currency.getNumericCode()).equals(numericCode)) {
                return currency.getCurrencyCode();
            }
        }
        return null;
    }
}
