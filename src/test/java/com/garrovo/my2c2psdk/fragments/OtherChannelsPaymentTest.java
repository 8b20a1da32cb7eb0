/*
 * Runs three of those channels against a gateway set to decline for the whole class. A page
 * channel opens the gateway's page in an OTPActivity as soon as it is chosen. The PIN card form, a
 * CreditCardFragment, also needs a PIN, and GCashFragment checks its account number before
 * sending.
 */
package com.garrovo.my2c2psdk.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.cores.My2c2pResponse;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.cores.OTPActivity;
import com.garrovo.my2c2psdk.cores.SdkPayment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Gateway;

/** The channels of the type list other than card, installment, 123 and Samsung Pay. */
@RunWith(RobolectricTestRunner.class)
public class OtherChannelsPaymentTest {

    @BeforeClass
    public static void decline() throws Exception {
        Gateway.admin("approve=false&threeDS=false");
    }

    @Test
    public void aPageChannelOpensTheGatewaysPage() throws Exception {
        // MPU, UnionPay online, Masterpass, KCP and Alipay take one path: the request goes once chosen
        SdkPayment payment = SdkPayment.started("MES-1001");
        payment.choose("MPU");
        OTPActivity page = payment.page();
        // page.sdk is the SDK parcel the page received, so the chosen channel has to be carried
        // across to it.
        assertEquals(My2c2pSDK.PaymentChannel.MPU, page.sdk.paymentChannel);
        // openUrl is the assertion message, so a wrong address is printed.
        assertTrue(page.openUrl, page.openUrl.contains("/acs?ref="));
    }

    @Test
    public void kbzCardPaymentIsDeclined() throws Exception {
        SdkPayment payment = SdkPayment.started("MES-1002");
        CreditCardFragment form = payment.choose("KBZ card");
        form.cardNumberEdit.setText("9505000000000001");
        form.expiryDateEdit.setText("1230");
        form.cvvEdit.setText("123");
        form.cardHolderNameEdit.setText("Aung Aung");
        form.submitButton.performClick();
        // With every card field filled, submit is still refused until the PIN is entered.
        assertEquals("Enter the card PIN.", getTextOfLatestToast());

        form.pinEdit.setText("1234");
        form.submitButton.performClick();
        My2c2pResponse response = payment.result();
        assertEquals("KBZ", response.getPaymentChannel());
        // The PAN comes back with its first six and last four digits kept: 9505000000000001 gives
        // 950500XXXXXX0001.
        assertEquals("950500XXXXXX0001", response.getPan());
    }

    @Test
    public void gcashPaymentIsDeclined() throws Exception {
        SdkPayment payment = SdkPayment.started("MES-1003");
        GCashFragment form = payment.choose("GCash");
        form.getView().findViewById(R.id.btn_submit).performClick();
        assertEquals("Enter your GCash account number.", getTextOfLatestToast());
        form.accountEdit.setText("0917-123");
        form.getView().findViewById(R.id.btn_submit).performClick();
        // An empty account is refused first, then one with a dash, since only digits pass.
        assertEquals("The GCash account number must be digits.", getTextOfLatestToast());
        // Neither refusal finished the SDK activity, so the form stays open.
        assertFalse(payment.sdk.isFinishing());

        form.accountEdit.setText("09171234567");
        form.getView().findViewById(R.id.btn_submit).performClick();
        assertEquals("GCASH", payment.result().getPaymentChannel());
    }
}
