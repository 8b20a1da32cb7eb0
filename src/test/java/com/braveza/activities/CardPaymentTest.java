/*
 * Robolectric tests of card payment through SdkPayment against the test gateway: a declined card
 * followed by a cancel, and an approved card that leads to premium and home. Gateway.admin sets
 * the gateway's approve and threeDS switches by query string, and the @After call sets both back
 * to false so the next test starts declined. Each test resets the backend through
 * PaymentScreen.withPlans, logs in a different member and uses the order number the payment screen
 * holds.
 */
package com.braveza.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.braveza.R;
import com.braveza.activities.drawerActivities.HomeActivity;
import com.garrovo.my2c2psdk.cores.SdkPayment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import app.prefs.PreferenceKeys;
import testsupport.App;
import testsupport.Gateway;

/** Pay by card: the card option opens the SDK's card form; the gateway's answer comes back to the payment screen. */
@RunWith(RobolectricTestRunner.class)
public class CardPaymentTest {

    @After
    public void declineAgain() throws Exception {
        Gateway.admin("approve=false&threeDS=false");
    }

    @Test
    public void aDeclinedCardShowsTheFailedDialogACancelDoesNot() throws Exception {
        PaymentActivity screen = PaymentScreen.withPlans("MES-1002");
        // Proceeding before any payment option is chosen only raises a toast, whose text sits in
        // the custom layout's toastTv.
        screen.planFragment.binding.subscribeNowButton.performClick();
        App.waitUntil(screen.processingFragment::isVisible);
        screen.processingFragment.binding.proceedPaymentBtn.performClick();
        assertEquals("Please choose one of the payment options.",
                App.text(ShadowToast.getLatestToast().getView().findViewById(R.id.toastTv)));

        // By this point the screen must already have stored its order number as the last
        // transaction id.
        SdkPayment payment = SdkPayment.startedBy(screen);
        assertEquals(screen.getOrderNumber(), screen.prefs.getString(PreferenceKeys.StringKey.LAST_TRANSACTION_ID));
        // With the gateway declining, the failed dialog shows, the loading dialog is closed and
        // the active flag stays false.
        payment.payByCard();
        assertTrue(PaymentScreen.showing(screen.paymentFailedDialog));
        assertFalse(PaymentScreen.showing(screen.loadingDialog));
        assertFalse(screen.prefs.get(PreferenceKeys.PrefKey.IS_ACTIVE));

        // Retry and then a cancel: the cancel shows only a snackbar, and the failed dialog must
        // not come back.
        screen.paymentFailedDialog.findViewById(R.id.retryBtn).performClick();
        SdkPayment.startedBy(screen).cancel();
        App.waitUntil(() -> "Transaction Cancelled".equals(PaymentScreen.snackbar(screen)));
        assertFalse(PaymentScreen.showing(screen.paymentFailedDialog));
    }

    @Test
    public void anApprovedCardMakesTheMemberPremiumAndLeadsHome() throws Exception {
        // Approval is switched on before the screen loads; the @After switches it off again.
        Gateway.admin("approve=true&threeDS=false");
        PaymentActivity screen = PaymentScreen.withPlans("MES-1005");
        SdkPayment payment = SdkPayment.startedBy(screen);
        // the backend's record of the order paid, also the test's own call
        App.admin("admin/orders/" + screen.getOrderNumber() + "/paid");

        // The order is already marked paid, so approval gives the premium dialog; the premium flag
        // is stored later, hence waitUntil.
        payment.payByCard();
        assertTrue(PaymentScreen.showing(screen.premiumDialog));
        assertFalse(PaymentScreen.showing(screen.paymentFailedDialog));
        App.waitUntil(() -> screen.prefs.getBoolean(PreferenceKeys.BoolKey.IS_IN_PREMIUM));

        screen.premiumDialog.findViewById(R.id.goToHomeBtn).performClick();
        // getNextStartedActivity reads the intent Robolectric recorded; the home screen itself is
        // never run.
        assertEquals(HomeActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // A subscription screen opened afterwards hides the trial's skip button for the member who
        // is now premium.
        assertEquals(View.GONE, PaymentScreen.subscription(screen).planFragment.binding.skipButton.getVisibility());
    }
}
