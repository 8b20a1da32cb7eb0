package com.garrovo.my2c2psdk.fragments;

import static com.garrovo.my2c2psdk.fragments.PaymentScreen.choose;
import static com.garrovo.my2c2psdk.fragments.PaymentScreen.page;
import static com.garrovo.my2c2psdk.fragments.PaymentScreen.result;
import static com.garrovo.my2c2psdk.fragments.PaymentScreen.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garrovo.my2c2psdk.cores.My2c2pResponse;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.cores.OTPActivity;

import org.junit.BeforeClass;
import org.junit.Test;

import testsupport.Gateway;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The channels of the type list other than card, installment, 123 and Samsung Pay. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OtherChannelsPaymentTest {

    @BeforeClass
    public static void decline() throws Exception {
        Gateway.admin("approve=false&threeDS=false");
    }

    @Test
    public void aPageChannelOpensTheGatewaysPage() throws Exception {
        // MPU, UnionPay online, Masterpass, KCP and Alipay take one path: no form, the request
        // goes as soon as the channel is chosen
        OTPActivity page = page(choose("MPU"));
        assertEquals(My2c2pSDK.PaymentChannel.MPU, page.sdk.paymentChannel);
        assertTrue(page.openUrl, page.openUrl.contains("/acs?ref="));
    }

    @Test
    public void kbzCardPaymentIsDeclined() throws Exception {
        CreditCardFragment form = (CreditCardFragment) choose("KBZ card");
        form.cardNumberEdit.setText("9505000000000001");
        form.expiryDateEdit.setText("1230");
        form.cvvEdit.setText("123");
        form.cardHolderNameEdit.setText("Aung Aung");
        form.submitButton.performClick();
        assertEquals("Enter the card PIN.", toast());

        form.pinEdit.setText("1234");
        form.submitButton.performClick();
        My2c2pResponse response = result(form);
        assertEquals("05", response.getRespCode());
        assertEquals("KBZ", response.getPaymentChannel());
        assertEquals("950500XXXXXX0001", response.getPan());
    }

    @Test
    public void gcashPaymentIsDeclined() throws Exception {
        GCashFragment form = (GCashFragment) choose("GCash");
        form.getView().findViewById(com.garrovo.my2c2psdk.R.id.btn_submit).performClick();
        assertEquals("Enter your GCash account number.", toast());
        form.accountEdit.setText("0917-123");
        form.getView().findViewById(com.garrovo.my2c2psdk.R.id.btn_submit).performClick();
        assertEquals("The GCash account number must be digits.", toast());
        assertFalse(form.requireActivity().isFinishing());

        form.accountEdit.setText("09171234567");
        form.getView().findViewById(com.garrovo.my2c2psdk.R.id.btn_submit).performClick();
        My2c2pResponse response = result(form);
        assertEquals("05", response.getRespCode());
        assertEquals("GCASH", response.getPaymentChannel());
    }
}
