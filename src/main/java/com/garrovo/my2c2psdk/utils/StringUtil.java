/*
 * Thin forwards to ValidationUtils for the blank, name and email checks, so both classes give the
 * same answer for the same text.
 */
package com.garrovo.my2c2psdk.utils;

/** The text checks of the installment form. */
public class StringUtil {
    public static boolean isEmpty(String text) {
        return ValidationUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * A null CharSequence is empty; otherwise its toString is trimmed, so an EditText holding only
     * spaces counts as empty.
     */
    public static boolean isTextEmpty(CharSequence text) {
        return text == null || isEmpty(text.toString());
    }

    /** True when the text holds anything but letters, spaces, dots, hyphens and apostrophes. */
    public static boolean containsSpecialCharacterOrNumber(String text) {
        return ValidationUtils.isInvalidName(text);
    }

    public static boolean isValidEmail(String text) {
        return ValidationUtils.isValidEmail(text);
    }
}
