/*
 * Tests that each failure the SDK or the gateway reports reaches PaymentActivity as a
 * My2c2pResponse and opens its paymentFailedDialog. Each test breaks one thing the payment screen
 * hands the SDK and then reads the response through SdkPayment.result. The broken input is the key
 * held in paymentUrl, the plan's price, the merchantSecret, or the merchant payment option URL in
 * My2c2pConfig.
 */
package com.garrovo.my2c2psdk.cores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.braveza.activities.PaymentActivity;
import com.braveza.activities.PaymentScreen;
import com.garrovo.my2c2psdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Payment errors: what the SDK or the gateway refuses comes back to the app as a failure. */
@RunWith(RobolectricTestRunner.class)
public class PaymentErrorsTest {

    @Test
    public void aBadKeyOrAmountReturnsItsErrorAndTheScreenShowsTheFailedDialog() throws Exception {
        PaymentActivity app = PaymentScreen.withPlans("MES-1007");
        // The real key is kept so it can be restored for the second half of the test.
        String key = app.paymentUrl;
        app.paymentUrl = "not-a-key";
        // With a bad key the SDK fails before any form is shown, so result is read straight away,
        // with status "F".
        My2c2pResponse response = new SdkPayment(app).result();
        assertEquals("F", response.getStatus());
        assertEquals("Invalid My2c2pKey", response.getFailReason());
        assertTrue(app.paymentFailedDialog.isShowing());

        app.paymentFailedDialog.dismiss();
        app.paymentUrl = key;
        // With the key restored, a price of 0 is refused with response code 13 and the SDK's own
        // invalid amount text.
        app.getPremiumPlan().setPrice(0);
        SdkPayment payment = new SdkPayment(app);
        response = payment.result();
        assertEquals("13", response.getRespCode());
        assertEquals(payment.sdk.getString(R.string.my2c2pSDK_invalid_amount), response.getFailReason());
        assertTrue(app.paymentFailedDialog.isShowing());
    }

    @Test
    public void theGatewayRefusesARequestSignedWithAnotherSecret() throws Exception {
        PaymentActivity app = PaymentScreen.withPlans("MES-1008");
        // The request is signed with a secret the gateway does not hold, so the gateway answers
        // code 99 for the hash.
        app.merchantSecret = "another-secret";
        SdkPayment payment = SdkPayment.startedBy(app);
        SdkPayment.payByCard(payment.choose(payment.sdk.getString(R.string.my2c2pSDK_payment_type_cc)), "4111111111111111", "1230", "123", "MM");

        My2c2pResponse response = payment.result();
        assertEquals("99", response.getRespCode());
        assertEquals("Invalid hash value", response.getFailReason());
        assertTrue(app.paymentFailedDialog.isShowing());
    }

    @Test
    public void anUnknownGatewayHostOrAddressReturnsTheConnectionError() throws Exception {
        PaymentActivity app = PaymentScreen.withPlans("MES-1001");
        My2c2pConfig config = My2c2pConfig.getInstance(app);
        String url = config.apiMerchantPaymentOptionUrlProd;
        // The .invalid top-level domain is reserved and never resolves, so the SDK gets no
        // connection and reports code 500.
        config.apiMerchantPaymentOptionUrlProd = "https://gateway.invalid/merchant-details";
        try {
            My2c2pResponse response = new SdkPayment(app).result();
            assertEquals("500", response.getRespCode());
            assertEquals("Unable to connect to server. Please check your internet connection", response.getFailReason());
            assertTrue(app.paymentFailedDialog.isShowing());

            // a gateway address that answers an error status is a failed request too
            app.paymentFailedDialog.dismiss();
            // Appending "-missing" to the real URL reaches the server but at a path it answers
            // with 404, which the SDK reports as code 501 with the HTTP status line as the reason.
            config.apiMerchantPaymentOptionUrlProd = url + "-missing";
            response = new SdkPayment(app).result();
            assertEquals("501", response.getRespCode());
            assertEquals("HTTP 404 Not Found", response.getFailReason());
            assertTrue(app.paymentFailedDialog.isShowing());
        } finally {
            // Restored in finally so that a failed assertion does not leave the broken URL in the
            // config for later runs.
            config.apiMerchantPaymentOptionUrlProd = url;
        }
    }
}
