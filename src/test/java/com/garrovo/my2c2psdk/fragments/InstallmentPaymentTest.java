/*
 * Drives InstallmentFragment from the chosen channel to the gateway's answer, and checks the
 * refusals it makes before sending. The helper asserts that the single bank is preset and
 * disabled, then fills every card field. Each test then opens the plan list, picks an entry with
 * SdkPayment.pick and submits. The gateway is set once for the whole class to decline without 3-D
 * Secure.
 */
package com.garrovo.my2c2psdk.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import com.garrovo.my2c2psdk.cores.My2c2pResponse;
import com.garrovo.my2c2psdk.cores.SdkPayment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Gateway;

@RunWith(RobolectricTestRunner.class)
public class InstallmentPaymentTest {

    @BeforeClass
    public static void decline() throws Exception {
        Gateway.admin("approve=false&threeDS=false");
    }

    private static InstallmentFragment form(SdkPayment payment) {
        InstallmentFragment form = payment.choose("Installment plan");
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
        SdkPayment payment = SdkPayment.started("MES-1001");
        InstallmentFragment form = form(payment);
        form.installmentOptionEdit.performClick();
        // Index 1 is the second plan in the list the click opened, and the field then shows that
        // plan's label.
        SdkPayment.pick(1);
        assertEquals("6 months, 0.8% a month", form.installmentOptionEdit.getText().toString());

        form.submitButton.performClick();
        // The progress dialog stays up while the request runs and is gone once result() returns.
        assertTrue(form.progressDialog.isShowing());
        My2c2pResponse response = payment.result();

        assertEquals("05", response.getRespCode());
        // the gateway read the card number out of the hosted card info
        assertEquals("411111XXXXXX1111", response.getPan());
        assertFalse(form.progressDialog.isShowing());
    }

    @Test
    public void installmentFormRefusesBadInput() throws Exception {
        SdkPayment payment = SdkPayment.started("MES-1002");
        InstallmentFragment form = form(payment);
        form.submitButton.performClick();
        // The missing plan is reported even though all the card fields are filled.
        assertEquals("Choose an installment plan.", getTextOfLatestToast());

        form.installmentOptionEdit.performClick();
        SdkPayment.pick(0);
        form.cardNumberEdit.setText("5105105105105100");
        form.submitButton.performClick();
        // The merchant has no plan for this card, so the form refuses it even with a plan picked.
        assertEquals("This card has no installment plan with this merchant.", getTextOfLatestToast());

        form.cardNumberEdit.setText("4111111111111111");
        form.cardHolderNameEdit.setText("Aung 2");
        form.submitButton.performClick();
        assertEquals("The name on the card may hold only letters.", getTextOfLatestToast());
        // None of the refusals finished the SDK activity, so the user stays on the form.
        assertFalse(payment.sdk.isFinishing());
    }
}
