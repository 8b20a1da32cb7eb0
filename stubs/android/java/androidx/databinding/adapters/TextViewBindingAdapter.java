/*
 * Stand-in for the data-binding adapters library's TextViewBindingAdapter (not served): the text
 * setter the generated bindings call for android:text.
 */
package androidx.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {

    /** Sets the text unless the view already shows the same characters (null counts as empty). */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        CharSequence newText = text == null ? "" : text;
        // Unlike the library, equal characters with different spans are not set again.
        if (oldText != null && oldText.toString().contentEquals(newText)) {
            return;
        }
        view.setText(text);
    }
}
