/*
 * Builds the SDK's progress spinner, one-button messages and long toasts from a given Context.
 */
package com.garrovo.my2c2psdk.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.garrovo.my2c2psdk.R;

public class DialogUtils {
    /** A spinner that back and outside taps cannot dismiss; not shown yet. */
    public static ProgressDialog getProgressDialog(Context context) {
        // The caller must show and dismiss the returned dialog; setCancelable(false) also blocks
        // the back key, so only code can close it.
        ProgressDialogEx dialog = new ProgressDialogEx(context);
        dialog.setMessage(context.getString(R.string.my2c2pSDK_processing));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /** A message with an OK button; the screen stays as it is. */
    public static void showDialog(Context context, String message) {
        // The null listener means OK just closes the dialog.
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
