package com.garrovo.my2c2psdk.fragments;

import static com.garrovo.my2c2psdk.fragments.PaymentScreen.choose;
import static com.garrovo.my2c2psdk.fragments.PaymentScreen.page;
import static com.garrovo.my2c2psdk.fragments.PaymentScreen.pick;
import static com.garrovo.my2c2psdk.fragments.PaymentScreen.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.garrovo.my2c2psdk.cores.My2c2pResponse;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.cores.OTPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 123 payments at a bank or a counter: the gateway answers with the payment slip page (a counter's is ThreeDSecureTest's). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BankAndCounterPaymentTest {

    private static final String BANK = "Pay at a bank (ATM, counter or internet banking)";

    @Test
    public void bankPaymentOpensThePaymentSlip() throws Exception {
        BankPaymentFragment form = (BankPaymentFragment) choose(BANK);
        // the merchant's only bank is picked and locked; its channels are offered
        assertEquals("Local Bank", form.bankEdit.getText().toString());
        assertFalse(form.bankEdit.isEnabled());
        form.paymentMethodEdit.performClick();
        pick(0);
        assertEquals("ATM", form.paymentMethodEdit.getText().toString());
        form.usernameEdit.setText("Aung Aung");
        form.emailEdit.setText("aung@example.com");
        form.generateSlipButton.performClick();

        OTPActivity slip = page(form);
        assertEquals(My2c2pSDK.PaymentChannel.ONE_TWO_THREE, slip.sdk.paymentChannel);
        assertTrue(slip.openUrl, slip.openUrl.contains("/PaymentMerchant/PaymentSlip/Generic/"));
        // closing the slip returns the payment pending
        shadowOf(slip.webView).getWebViewClient().onPageFinished(slip.webView, slip.openUrl);
        slip.cancelButton.performClick();
        shadowOf(form.requireActivity()).receiveResult(slip.getIntent(), shadowOf(slip).getResultCode(), shadowOf(slip).getResultIntent());
        My2c2pResponse response = PaymentScreen.result(form);
        assertEquals("001", response.getRespCode());
        assertEquals("001", response.getStatus());
    }

    @Test
    public void bankAndCounterFormsRefuseBadInput() throws Exception {
        BankPaymentFragment bank = (BankPaymentFragment) choose(BANK);
        bank.generateSlipButton.performClick();
        assertEquals("Choose a payment method.", toast());
        bank.paymentMethodEdit.performClick();
        pick(0);
        bank.usernameEdit.setText("Aung 2");
        bank.generateSlipButton.performClick();
        assertEquals("The name may hold only letters.", toast());
        bank.usernameEdit.setText("Aung Aung");
        bank.emailEdit.setText("aung@");
        bank.generateSlipButton.performClick();
        assertEquals("The email is not valid.", toast());
        assertFalse(bank.requireActivity().isFinishing());

        Counter123Fragment counter = (Counter123Fragment) choose("Pay at a 123 counter");
        counter.usernameEdit.setText("Aung Aung");
        counter.generateSlipButton.performClick();
        assertEquals("Enter your email.", toast());
    }
}
