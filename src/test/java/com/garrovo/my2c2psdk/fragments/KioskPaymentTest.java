package com.garrovo.my2c2psdk.fragments;

import static com.garrovo.my2c2psdk.fragments.PaymentScreen.choose;
import static com.garrovo.my2c2psdk.fragments.PaymentScreen.page;
import static com.garrovo.my2c2psdk.fragments.PaymentScreen.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garrovo.my2c2psdk.cores.OTPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KioskPaymentTest {

    @Test
    public void kioskPaymentOpensThePaymentSlip() throws Exception {
        KioskPaymentFragment form = (KioskPaymentFragment) choose("Pay at a kiosk");
        // the only kiosk agent is picked and locked
        assertEquals("City kiosk", form.agentEditText.getText().toString());
        assertFalse(form.agentEditText.isEnabled());
        form.usernameEditText.setText("Aung Aung");
        form.generateSlipButton.performClick();
        assertEquals("Enter your email.", toast());

        form.emailEditText.setText("aung@example.com");
        form.generateSlipButton.performClick();
        OTPActivity slip = page(form);
        assertTrue(slip.openUrl, slip.openUrl.contains("/PaymentMerchant/PaymentSlip/Generic/"));
    }
}
