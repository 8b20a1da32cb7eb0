/*
 * Stand-in for the text helper library the payment SDK's bank form names
 * (shared.view.text.helper), which no registry serves.
 */
package shared.view.text.helper;

import android.widget.EditText;

public class EditTextHelper {
    /** The field's text without surrounding blanks; "" for a null field or text. */
    public static String textOf(EditText editText) {
        return editText == null || editText.getText() == null ? "" : editText.getText().toString().trim();
    }
}
