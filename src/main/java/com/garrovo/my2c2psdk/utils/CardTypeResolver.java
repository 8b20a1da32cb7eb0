/*
 * Maps typed card numbers to a brand through one shared instance; non-digits are stripped first,
 * so "4111 1111" reads as VISA.
 */
package com.garrovo.my2c2psdk.utils;

/** Tells the card brand from the leading digits of a card number. */
public class CardTypeResolver {
    public enum CardBrand {
        NONE, VISA, MASTER, AMEX, JCB, DINERS, UPOP, MPU
    }

    private static final CardTypeResolver INSTANCE = new CardTypeResolver();

    public static CardTypeResolver getInstance() {
        return INSTANCE;
    }

    /** NONE for null, for no digits yet and for prefixes of no known brand. */
    public CardBrand getCardType(String pan) {
        // Rules are tried in order and the first match wins. A single digit such as "5" or "3"
        // gives NONE until the next digit arrives; "51" then gives MASTER and "35" gives JCB.
        String digits = pan == null ? "" : pan.replaceAll("\\D", "");
        if (digits.startsWith("9505")) {
            return CardBrand.MPU;
        } else if (digits.startsWith("4")) {
            return CardBrand.VISA;
        } else if (digits.matches("^(5[1-5]|2[2-7]).*")) {
            return CardBrand.MASTER;
        } else if (digits.matches("^3[47].*")) {
            return CardBrand.AMEX;
        } else if (digits.startsWith("35")) {
            return CardBrand.JCB;
        } else if (digits.matches("^(36|38|30[0-5]).*")) {
            return CardBrand.DINERS;
        } else if (digits.startsWith("62")) {
            return CardBrand.UPOP;
        }
        return CardBrand.NONE;
    }
}
