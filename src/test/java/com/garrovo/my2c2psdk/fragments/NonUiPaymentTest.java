/*
 * Builds the card request that the host app's PaymentScreen makes, writes the card into its
 * My2c2pSDK parcel with paymentUI off, and starts My3DSActivity with it. The activity must host
 * NonUiPaymentFragment, set no payment form, send the card on its own and finish with a
 * My2c2pResponse in its result intent. The gateway is set for the class to decline.
 */
package com.garrovo.my2c2psdk.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.braveza.activities.PaymentScreen;
import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.cores.My2c2pResponse;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.cores.My3DSActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.App;
import testsupport.Gateway;

/** paymentUI=false: the caller brings the card; the SDK sends it without showing its screens. */
@RunWith(RobolectricTestRunner.class)
public class NonUiPaymentTest {

    @BeforeClass
    public static void decline() throws Exception {
        Gateway.admin("approve=false&threeDS=false");
    }

    /** The SDK the payment screen's card option starts, with paymentUI off and the caller's card. */
    private static My2c2pResponse run(String expiryYear) throws Exception {
        Intent request = PaymentScreen.payByCard(PaymentScreen.withPlans("MES-1001"));
        My2c2pSDK sdk = request.getParcelableExtra("My2c2pSDK");
        sdk.paymentUI = false;
        sdk.pan = "4111111111111111";
        sdk.cardExpireMonth = "12";
        sdk.cardExpireYear = expiryYear;
        sdk.securityCode = "123";
        sdk.cardHolderName = "Aung Aung";
        sdk.panCountry = "MM";
        // The changed parcel is put back under the same key before the activity is built from the
        // intent.
        My3DSActivity activity = Robolectric.buildActivity(My3DSActivity.class, request.putExtra("My2c2pSDK", sdk)).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_holder) instanceof NonUiPaymentFragment);
        assertNull(activity.paymentFragment);
        // The payment runs in the background; waitUntil idles the main looper until the activity
        // finishes, and fails after 15 seconds.
        App.waitUntil(activity::isFinishing);
        return shadowOf(activity).getResultIntent().getParcelableExtra("Response");
    }

    @Test
    public void nonUiPaymentSendsTheCallersCard() throws Exception {
        My2c2pResponse response = run("2030");

        // 05 is the same declined code that the form-based card payments get.
        assertEquals("05", response.getRespCode());
        assertEquals("411111XXXXXX1111", response.getPan());
    }

    @Test
    public void nonUiPaymentRefusesAnIncompleteCard() throws Exception {
        // With year 30 rather than 2030, the SDK answers code 99 with its invalid-expiry-year
        // string.
        My2c2pResponse response = run("30");

        assertEquals("99", response.getRespCode());
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.my2c2pSDK_invalid_expiryYear), response.getFailReason());
    }
}
