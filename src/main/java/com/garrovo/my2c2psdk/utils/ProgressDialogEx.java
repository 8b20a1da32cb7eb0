/*
 * A ProgressDialog subclass that only passes the context to its parent constructor.
 */
package com.garrovo.my2c2psdk.utils;

import android.app.ProgressDialog;
import android.content.Context;

/** The spinner dialog of the SDK's screens. */
public class ProgressDialogEx extends ProgressDialog {
    public ProgressDialogEx(Context context) {
        super(context);
    }
}
