/*
 * Holds the minimum-length check behind a lazily created shared instance. The field is public, so
 * any caller may also set it directly; getInstance creates one only while it is still null.
 */
package app.utils;

/**
 * The minimum-length rule of the password forms. One shared instance: AccountPresenter creates it
 * when it is still missing, and the validators reach it through getInstance().
 */
public class Validator {

    public static Validator instance;

    public static Validator getInstance() {
        if (instance == null) {
            instance = new Validator();
        }
        return instance;
    }

    /**
     * True when the text has at least minimumLength characters, so with 4 "abcd" passes and "abc"
     * or "" fail. (AccountPresenter.isWithinLength is the upper bound of the other fields.)
     */
    public boolean isWithinLength(String text, int minimumLength) {
        // A null text counts as too short.
        return text != null && text.length() >= minimumLength;
    }
}
