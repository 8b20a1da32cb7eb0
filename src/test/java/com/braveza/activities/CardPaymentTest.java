package com.braveza.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.braveza.R;
import com.braveza.activities.drawerActivities.HomeActivity;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.cores.My3DSActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.prefs.PreferenceKeys;
import testsupport.App;

/**
 * Issue 14, pay by card: the payment SDK's screen is started with the plan's merchant values and
 * its result shows the failed, cancelled or premium outcome (the SDK's own flow is issue 15's).
 */
@RunWith(RobolectricTestRunner.class)
public class CardPaymentTest {

    @Test
    public void cardPaymentStartsTheSdkADeclineShowsTheFailedDialogACancelDoesNot() throws Exception {
        PaymentActivity screen = PaymentScreen.withPlans("MES-1002");
        screen.planFragment.binding.skipButton.performClick();
        App.waitUntil(screen.processingFragment::isVisible);
        screen.processingFragment.binding.proceedPaymentBtn.performClick();
        assertEquals("Please choose one of the payment options.",
                App.text(ShadowToast.getLatestToast().getView().findViewById(R.id.toastTv)));

        ShadowActivity.IntentForResult sdk = PaymentScreen.payByCard(screen);
        assertEquals(My3DSActivity.class.getName(), sdk.intent.getComponent().getClassName());
        assertEquals(111, sdk.requestCode);
        My2c2pSDK request = sdk.intent.getParcelableExtra("My2c2pSDK");
        assertEquals("local-merchant", request.merchantID);
        assertEquals("local-merchant-secret", request.secretKey);
        assertEquals(screen.getOrderNumber(), request.uniqueTransactionCode);
        assertEquals(15000.0, request.amount, 0);
        assertTrue(request.paymentUI);
        assertEquals(screen.getOrderNumber(), screen.prefs.getString(PreferenceKeys.StringKey.LAST_TRANSACTION_ID));

        // the gateway stand-in declines unless a test approves: respCode 05
        PaymentScreen.sdkReturns(screen, sdk, "05", "F");
        assertTrue(PaymentScreen.showing(screen.paymentFailedDialog));
        assertFalse(PaymentScreen.showing(screen.loadingDialog));
        assertFalse(screen.prefs.get(PreferenceKeys.PrefKey.IS_ACTIVE));

        // retried and cancelled in the SDK: told so, no failed dialog
        screen.paymentFailedDialog.findViewById(R.id.retryBtn).performClick();
        screen.processingFragment.binding.proceedPaymentBtn.performClick();
        PaymentScreen.sdkReturns(screen, Shadows.shadowOf(screen).getNextStartedActivityForResult(), "301", "");
        App.waitUntil(() -> "Transaction Cancelled".equals(PaymentScreen.snackbar(screen)));
        assertFalse(PaymentScreen.showing(screen.paymentFailedDialog));
    }

    @Test
    public void approvedPaymentShowsThePremiumDialogAndTheTrialIsNoLongerOffered() throws Exception {
        PaymentActivity screen = PaymentScreen.withPlans("MES-1005");
        ShadowActivity.IntentForResult sdk = PaymentScreen.payByCard(screen);
        App.admin("admin/orders/" + screen.getOrderNumber() + "/paid");

        // the SDK says "00" for an approved card payment
        PaymentScreen.sdkReturns(screen, sdk, "00", "A");
        assertTrue(PaymentScreen.showing(screen.premiumDialog));
        assertFalse(PaymentScreen.showing(screen.paymentFailedDialog));
        App.waitUntil(() -> screen.prefs.getBoolean(PreferenceKeys.BoolKey.IS_IN_PREMIUM));

        screen.premiumDialog.findViewById(R.id.goToHomeBtn).performClick();
        assertEquals(HomeActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, PaymentScreen.subscription(screen).planFragment.binding.amountView.getVisibility());
    }
}
