package com.garrovo.my2c2psdk.cores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.fragments.CreditCardFragment;

import org.junit.Test;

import testsupport.Gateway;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Issue 15, card payment: the card form's request goes to the gateway and its answer, hash
 * checked, back to the payment screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CardPaymentTest {

    @Test
    public void aCardIsDeclinedByDefaultAndTheScreenShowsTheFailedDialog() throws Exception {
        Gateway.admin("approve=false&threeDS=false");
        SdkPayment payment = SdkPayment.started("MES-1001");
        SdkPayment.payByCard(payment.choose(payment.sdk.getString(R.string.my2c2pSDK_payment_type_cc)), "4111111111111111", "1230", "123", "MM");

        My2c2pResponse response = payment.result();
        assertEquals("05", response.getRespCode());
        assertEquals("F", response.getStatus());
        assertEquals("Do not honour", response.getFailReason());
        assertTrue(payment.app.paymentFailedDialog.isShowing());
    }

    @Test
    public void anApprovedPaymentMakesTheMemberPremium() throws Exception {
        Gateway.admin("approve=true&threeDS=false");
        SdkPayment payment = SdkPayment.started("MES-1002");
        SdkPayment.payByCard(payment.choose(payment.sdk.getString(R.string.my2c2pSDK_payment_type_cc)), "5555555555554444", "1230", "123", "MM");

        My2c2pResponse response = payment.result();
        assertEquals("00", response.getRespCode());
        assertEquals("A", response.getStatus());
        assertEquals("555555XXXXXX4444", response.getPan());
        assertTrue(payment.app.premiumDialog.isShowing());
        assertTrue(payment.app.paymentFailedDialog == null || !payment.app.paymentFailedDialog.isShowing());
    }

    @Test
    public void invalidCardFieldsAreRefusedInTheForm() throws Exception {
        SdkPayment payment = SdkPayment.started("MES-1003");
        CreditCardFragment form = payment.choose(payment.sdk.getString(R.string.my2c2pSDK_payment_type_cc));
        String[][] cases = {
                {"4111111111111112", "1230", "123", "MM", form.getString(R.string.my2c2pSDK_err_invalid_pan)},
                {"4111111111111111", "1320", "123", "MM", form.getString(R.string.my2c2pSDK_err_invalid_expiry_date)},
                {"4111111111111111", "0120", "123", "MM", form.getString(R.string.my2c2pSDK_err_invalid_expiry_date)},
                {"4111111111111111", "1230", "12", "MM", form.getString(R.string.my2c2pSDK_err_invalid_cvv2)},
                {"4111111111111111", "1230", "123", "XX", form.getString(R.string.my2c2pSDK_empty_panCountry)},
        };
        for (String[] c : cases) {
            SdkPayment.payByCard(form, c[0], c[1], c[2], c[3]);
            assertEquals(c[0] + " " + c[1] + " " + c[2] + " " + c[3], c[4], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(payment.sdk.isFinishing());
    }
}
