/*
 * Holds a non-cancelable spinner progress dialog whose message is set through newInstance. The
 * fragment instance is retained across configuration changes so the message field survives.
 */
package com.garrovo.my2c2psdk.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.garrovo.my2c2psdk.utils.ProgressDialogEx;

public class ProgressDialogFragment extends DialogFragment {
    public CharSequence message;

    public static ProgressDialogFragment newInstance(String message) {
        ProgressDialogFragment progressDialog = new ProgressDialogFragment();
        // The fragment-level flag stops back presses from dismissing it; the dialog itself is also
        // set non-cancelable below.
        progressDialog.setCancelable(false);

        progressDialog.message = message;

        return progressDialog;
    }

    /**
     * Does not call super, so nothing is written to the saved state bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed because the message lives in a plain field rather than in the arguments, so only
        // a retained instance keeps it when the dialog is recreated.
        setRetainInstance(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstance) {
        ProgressDialogEx dialog = new ProgressDialogEx(getActivity());
        dialog.setMessage(message);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }
}
