package com.garrovo.my2c2psdk.fragments;

import static com.garrovo.my2c2psdk.fragments.PaymentScreen.sdk;
import static com.garrovo.my2c2psdk.fragments.PaymentScreen.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.cores.My2c2pResponse;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.cores.My3DSActivity;

import org.junit.BeforeClass;
import org.junit.Test;

import testsupport.Gateway;

import testsupport.App;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** paymentUI=false: the caller brings the card; the SDK sends it without showing its screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NonUiPaymentTest {

    @BeforeClass
    public static void decline() throws Exception {
        Gateway.admin("approve=false&threeDS=false");
    }

    private static My2c2pSDK card() throws Exception {
        My2c2pSDK sdk = sdk(false);
        sdk.pan = "4111111111111111";
        sdk.cardExpireMonth = "12";
        sdk.cardExpireYear = "2030";
        sdk.securityCode = "123";
        sdk.cardHolderName = "Aung Aung";
        sdk.panCountry = "MM";
        return sdk;
    }

    private static My2c2pResponse run(My2c2pSDK sdk) throws Exception {
        My3DSActivity activity = start(sdk);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_holder) instanceof NonUiPaymentFragment);
        assertNull(activity.paymentFragment);
        App.waitUntil(activity::isFinishing);
        return shadowOf(activity).getResultIntent().getParcelableExtra("Response");
    }

    @Test
    public void nonUiPaymentSendsTheCallersCard() throws Exception {
        My2c2pResponse response = run(card());

        assertEquals("05", response.getRespCode());
        assertEquals("Do not honour", response.getFailReason());
        assertEquals("411111XXXXXX1111", response.getPan());
    }

    @Test
    public void nonUiPaymentRefusesAnIncompleteCard() throws Exception {
        My2c2pSDK sdk = card();
        sdk.cardExpireYear = "30";
        My2c2pResponse response = run(sdk);

        assertEquals("99", response.getRespCode());
        assertEquals("F", response.getStatus());
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.my2c2pSDK_invalid_expiryYear), response.getFailReason());
    }
}
