/*
 * Fills KioskPaymentFragment for merchant MES-1001, where the single agent is preset and disabled.
 * It checks that the slip is refused while the email is empty, and that once an email is given an
 * OTPActivity opens on the gateway's payment-slip address.
 */
package com.garrovo.my2c2psdk.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import com.garrovo.my2c2psdk.cores.OTPActivity;
import com.garrovo.my2c2psdk.cores.SdkPayment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KioskPaymentTest {

    @Test
    public void kioskPaymentOpensThePaymentSlip() throws Exception {
        SdkPayment payment = SdkPayment.started("MES-1001");
        KioskPaymentFragment form = payment.choose("Pay at a kiosk");
        // the only kiosk agent is picked and locked
        assertEquals("City kiosk", form.agentEditText.getText().toString());
        assertFalse(form.agentEditText.isEnabled());
        form.usernameEditText.setText("Aung Aung");
        form.generateSlipButton.performClick();
        assertEquals("Enter your email.", getTextOfLatestToast());

        form.emailEditText.setText("aung@example.com");
        form.generateSlipButton.performClick();
        // page() gives the OTPActivity the button started; openUrl is also the assertion message,
        // so a wrong address is printed on failure.
        OTPActivity slip = payment.page();
        assertTrue(slip.openUrl, slip.openUrl.contains("/PaymentMerchant/PaymentSlip/Generic/"));
    }
}
