package com.garrovo.my2c2psdk.fragments;

import static com.garrovo.my2c2psdk.fragments.PaymentScreen.choose;
import static com.garrovo.my2c2psdk.fragments.PaymentScreen.pick;
import static com.garrovo.my2c2psdk.fragments.PaymentScreen.result;
import static com.garrovo.my2c2psdk.fragments.PaymentScreen.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garrovo.my2c2psdk.cores.My2c2pResponse;

import org.junit.BeforeClass;
import org.junit.Test;

import testsupport.Gateway;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstallmentPaymentTest {

    @BeforeClass
    public static void decline() throws Exception {
        Gateway.admin("approve=false&threeDS=false");
    }

    private static InstallmentFragment form() throws Exception {
        InstallmentFragment form = (InstallmentFragment) choose("Installment plan");
        // the merchant's only bank is picked and locked
        assertEquals("Local Bank", form.bankEdit.getText().toString());
        assertFalse(form.bankEdit.isEnabled());
        form.cardNumberEdit.setText("4111111111111111");
        form.expiryDateEdit.setText("1230");
        form.cvvEdit.setText("123");
        form.cardHolderNameEdit.setText("Aung Aung");
        return form;
    }

    @Test
    public void installmentPaymentGoesThroughTheSecureFormToTheGateway() throws Exception {
        InstallmentFragment form = form();
        form.installmentOptionEdit.performClick();
        pick(1);
        assertEquals("6 months, 0.8% a month", form.installmentOptionEdit.getText().toString());

        form.submitButton.performClick();
        assertTrue(form.progressDialog.isShowing());
        My2c2pResponse response = result(form);

        assertEquals("05", response.getRespCode());
        assertEquals("F", response.getStatus());
        assertEquals("Do not honour", response.getFailReason());
        // the gateway read the card number out of the hosted card info
        assertEquals("411111XXXXXX1111", response.getPan());
        assertFalse(form.progressDialog.isShowing());
    }

    @Test
    public void installmentFormRefusesBadInput() throws Exception {
        InstallmentFragment form = form();
        form.submitButton.performClick();
        assertEquals("Choose an installment plan.", toast());

        form.installmentOptionEdit.performClick();
        pick(0);
        form.cardNumberEdit.setText("5105105105105100");
        form.submitButton.performClick();
        assertEquals("This card has no installment plan with this merchant.", toast());

        form.cardNumberEdit.setText("4111111111111111");
        form.cardHolderNameEdit.setText("Aung 2");
        form.submitButton.performClick();
        assertEquals("The name on the card may hold only letters.", toast());
        assertFalse(form.requireActivity().isFinishing());
    }
}
