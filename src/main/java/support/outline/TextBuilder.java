/*
 * Starts a StringBuilder from a given text, and reads the field of a TextInputLayout as trimmed
 * text so that blank input comes back as "".
 */
package support.outline;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Small text helpers of the screens: a builder started from a text, and the text typed into an
 * input layout.
 */
public final class TextBuilder {

    public static StringBuilder builder(String start) {
        // A null start throws NullPointerException, since StringBuilder(String) reads its length.
        return new StringBuilder(start);
    }

    /** The input layout's text, trimmed; "" when it holds no edit text. */
    public static String textOf(TextInputLayout inputLayout) {
        EditText editText = inputLayout.getEditText();
        return editText == null ? "" : editText.getText().toString().trim();
    }
}
