package com.garrovo.my2c2psdk.cores;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.fragments.BankPaymentFragment;

import org.junit.After;
import org.junit.Test;

import testsupport.Gateway;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import testsupport.App;

/**
 * Payment inquiry: a 123 internet-banking payment is left open (1001) in the phone's browser;
 * back in the SDK, the payment is asked again and the gateway's answer is the result.
 */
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
        ListView channels = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.list_installment_option);
        channels.performItemClick(null, 2, 2);
        assertEquals("IBANKING", form.channels.getCode());
        form.usernameEdit.setText("Aung Aung");
        form.emailEdit.setText("aung@example.com");
        form.generateSlipButton.performClick();

        App.waitUntil(() -> shadowOf(payment.sdk).peekNextStartedActivity() != null);
        Intent browser = shadowOf(payment.sdk).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // the payer pays on the bank's site in the browser, then comes back to the app
        String site = Gateway.page(browser.getDataString(), null);
        Gateway.page(Gateway.base() + "/term", "ref=" + Gateway.value(site, "name=\"ref\""));
        payment.controller.pause().resume();

        My2c2pResponse response = payment.result();
        assertEquals("00", response.getRespCode());
        assertEquals("A", response.getStatus());
        assertEquals(payment.app.getOrderNumber(), response.getUniqueTransactionCode());
    }
}
