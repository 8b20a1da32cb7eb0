package com.garrovo.my2c2psdk.fragments;

import static com.garrovo.my2c2psdk.fragments.PaymentScreen.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.cores.CvvDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CvvHelpDialogTest {

    @Test
    public void cvvHelpOpensFromTheCardFieldsAndCloses() throws Exception {
        InstallmentFragment form = (InstallmentFragment) choose("Installment plan");
        form.getView().findViewById(R.id.tv_cvv_help).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CvvDialog);
        assertTrue(dialog.isShowing());
        assertEquals("What is the CVV?", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        ((CvvDialog) dialog).btnClose.performClick();
        assertFalse(dialog.isShowing());
    }
}
