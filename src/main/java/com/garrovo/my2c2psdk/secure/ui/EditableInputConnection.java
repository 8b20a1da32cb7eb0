/*
 * Input connection whose getEditable returns the Editable given at construction, so input-method
 * edits go into that buffer; SecureEditText passes in its hidden text buffer.
 */
package com.garrovo.my2c2psdk.secure.ui;

import android.text.Editable;
import android.view.inputmethod.BaseInputConnection;

public class EditableInputConnection extends BaseInputConnection {
    public Editable editable;

    public EditableInputConnection(SecureEditText secureEditText, boolean fullEditor, Editable editable) {
        super(secureEditText, fullEditor);
        this.editable = editable;
    }

    @Override // android.view.inputmethod.BaseInputConnection
    public Editable getEditable() {
        Editable editable = this.editable;
        if (editable != null) {
            return editable;
        }
        return null;
    }
}
