/*
 * Opens the installment card form for merchant MES-1001, taps its CVV help link, and checks that a
 * CvvDialog with the CVV title appears and that its close button dismisses it.
 */
package com.garrovo.my2c2psdk.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.cores.CvvDialog;
import com.garrovo.my2c2psdk.cores.SdkPayment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CvvHelpDialogTest {

    @Test
    public void cvvHelpOpensFromTheCardFieldsAndCloses() throws Exception {
        InstallmentFragment form = SdkPayment.started("MES-1001").choose("Installment plan");
        form.getView().findViewById(R.id.tv_cvv_help).performClick();

        // ShadowDialog hands back the latest dialog shown in this run, so this is the one the
        // click opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CvvDialog);
        assertEquals("What is the CVV?", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        ((CvvDialog) dialog).btnClose.performClick();
        assertFalse(dialog.isShowing());
    }
}
