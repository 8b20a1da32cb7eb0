/*
 * Creates a DatePickerDialog on the current date each time the dialog is built and passes the
 * constructor's listener straight to it, so the listener receives whatever date is picked.
 */
package app.core.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * A date picker dialog that opens on today and hands the chosen date to its listener.
 */
public class DatePickerFragment extends DialogFragment {

    private final DatePickerDialog.OnDateSetListener listener;

    public DatePickerFragment(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is zero-based, the same form DatePickerDialog takes and hands back to the
        // listener.
        return new DatePickerDialog(requireContext(), listener, today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }
}
