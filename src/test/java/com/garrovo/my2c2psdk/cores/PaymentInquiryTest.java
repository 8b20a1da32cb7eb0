/*
 * Tests the SDK's inquiry after a 123 internet banking payment that was finished in the browser.
 * The gateway is set to approve without 3-D Secure, the bank channel is picked and the slip is
 * generated, which opens the browser. The test completes the payment by fetching the bank site and
 * posting its ref to the term page. Resuming the SDK then has to ask the gateway again and return
 * the approval. The @After method sets the gateway back to declining so later tests start from
 * that answer.
 */
package com.garrovo.my2c2psdk.cores;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.fragments.BankPaymentFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.App;
import testsupport.Gateway;

/** Payment inquiry: a 123 internet-banking payment left open in the browser is asked again on return. */
@RunWith(RobolectricTestRunner.class)
public class PaymentInquiryTest {

    @After
    public void declineAgain() throws Exception {
        Gateway.admin("approve=false&threeDS=false");
    }

    @Test
    public void anOpenPaymentIsAskedAgainWhenThePayerComesBack() throws Exception {
        Gateway.admin("approve=true&threeDS=false");
        SdkPayment payment = SdkPayment.started("MES-1006");
        BankPaymentFragment form = payment.choose(payment.sdk.getString(R.string.my2c2pSDK_payment_type_bank));
        form.paymentMethodEdit.performClick();
        // Row 2 of the channel pick list is the internet banking channel, as the next assertion
        // confirms.
        SdkPayment.pick(2);
        assertEquals("IBANKING", form.channels.getCode());
        form.usernameEdit.setText("Aung Aung");
        form.emailEdit.setText("aung@example.com");
        form.generateSlipButton.performClick();

        // The browser is started asynchronously after the slip request, so the test waits until an
        // activity start is queued before popping it.
        App.waitUntil(() -> shadowOf(payment.sdk).peekNextStartedActivity() != null);
        Intent browser = shadowOf(payment.sdk).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // the payer pays on the bank's site in the browser, then comes back to the app
        String site = Gateway.page(browser.getDataString(), null);
        // The hidden ref field from the bank site is posted to the term page, which settles the
        // payment on the gateway as the browser would.
        Gateway.page(Gateway.base() + "/term", "ref=" + Gateway.value(site, "name=\"ref\""));
        // Pausing and resuming the SDK is the payer's return from the browser; the resume is what
        // triggers the new inquiry.
        payment.controller.pause().resume();

        My2c2pResponse response = payment.result();
        assertEquals("00", response.getRespCode());
        assertEquals("A", response.getStatus());
        // An approved inquiry carries the app's order number as its unique transaction code.
        assertEquals(payment.app.getOrderNumber(), response.getUniqueTransactionCode());
    }
}
