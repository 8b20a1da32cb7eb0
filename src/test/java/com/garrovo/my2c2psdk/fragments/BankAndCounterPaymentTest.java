/*
 * Tests of the SDK's 123 forms for paying at a bank or a counter. The bank test picks the first
 * channel and generates a slip, then checks that the page the SDK opens belongs to the 123 channel
 * and shows the generic payment slip. The second test submits bad inputs one after another and
 * reads each refusal from the latest toast. It then starts a second SDK run from the same payment
 * screen to try the counter form.
 */
package com.garrovo.my2c2psdk.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.cores.OTPActivity;
import com.garrovo.my2c2psdk.cores.SdkPayment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 123 payments at a bank or a counter: the gateway answers with the payment slip page (a counter's is PendingPaymentTest's). */
@RunWith(RobolectricTestRunner.class)
public class BankAndCounterPaymentTest {

    /**
     * The bank payment type's title, used to choose it from the list.
     */
    private static final String BANK = "Pay at a bank (ATM, counter or internet banking)";

    @Test
    public void bankPaymentOpensThePaymentSlip() throws Exception {
        SdkPayment payment = SdkPayment.started("MES-1001");
        BankPaymentFragment form = payment.choose(BANK);
        // the merchant's only bank is picked and locked; its channels are offered
        assertEquals("Local Bank", form.bankEdit.getText().toString());
        // With only one bank for the merchant, the bank field is filled in and disabled.
        assertFalse(form.bankEdit.isEnabled());
        form.paymentMethodEdit.performClick();
        SdkPayment.pick(0);
        assertEquals("ATM", form.paymentMethodEdit.getText().toString());
        form.usernameEdit.setText("Aung Aung");
        form.emailEdit.setText("aung@example.com");
        form.generateSlipButton.performClick();

        OTPActivity slip = payment.page();
        assertEquals(My2c2pSDK.PaymentChannel.ONE_TWO_THREE, slip.sdk.paymentChannel);
        assertTrue(slip.openUrl, slip.openUrl.contains("/PaymentMerchant/PaymentSlip/Generic/"));
    }

    @Test
    public void bankAndCounterFormsRefuseBadInput() throws Exception {
        SdkPayment payment = SdkPayment.started("MES-1002");
        BankPaymentFragment bank = payment.choose(BANK);
        // Submitting with no channel picked is refused before the name and email are looked at.
        bank.generateSlipButton.performClick();
        assertEquals("Choose a payment method.", getTextOfLatestToast());
        bank.paymentMethodEdit.performClick();
        SdkPayment.pick(0);
        // A digit in the name is refused.
        bank.usernameEdit.setText("Aung 2");
        bank.generateSlipButton.performClick();
        assertEquals("The name may hold only letters.", getTextOfLatestToast());
        bank.usernameEdit.setText("Aung Aung");
        bank.emailEdit.setText("aung@");
        bank.generateSlipButton.performClick();
        assertEquals("The email is not valid.", getTextOfLatestToast());
        // None of the refusals ends the payment.
        assertFalse(payment.sdk.isFinishing());

        // A second SDK is started from the same PaymentActivity because the first is still open on
        // the bank form.
        Counter123Fragment counter = SdkPayment.startedBy(payment.app).choose("Pay at a 123 counter");
        counter.usernameEdit.setText("Aung Aung");
        counter.generateSlipButton.performClick();
        // The counter form is refused for its missing email.
        assertEquals("Enter your email.", getTextOfLatestToast());
    }
}
