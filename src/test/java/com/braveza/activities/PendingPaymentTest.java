package com.braveza.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.braveza.R;
import com.braveza.activities.drawerActivities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import app.prefs.PreferenceKeys;
import testsupport.App;

/** Issue 14, pending payment: a payment left pending is rechecked on the server until it is paid. */
@RunWith(RobolectricTestRunner.class)
public class PendingPaymentTest {

    @Test
    public void pendingPaymentIsRecheckedUntilPaidThenHome() throws Exception {
        PaymentActivity screen = PaymentScreen.withPlans("MES-1003");
        ShadowActivity.IntentForResult sdk = PaymentScreen.payByCard(screen);
        String order = screen.getOrderNumber();
        // what the gateway tells the backend of a payment left open
        App.admin("admin/orders/" + order + "/status/001");

        PaymentScreen.sdkReturns(screen, sdk, "001", "");
        App.waitUntil(screen.pendingFragment::isVisible);
        assertTrue(screen.prefs.get(PreferenceKeys.PrefKey.IS_IN_PENDING));
        View recheck = screen.pendingFragment.binding.checkStatusButton;
        App.waitUntil(() -> recheck.getVisibility() == View.VISIBLE);
        assertEquals(order, screen.prefs.getString(PreferenceKeys.StringKey.LAST_TRANSACTION_ID));

        recheck.performClick();
        App.waitUntil(() -> PaymentScreen.snackbar(screen) != null);
        assertEquals("Your payment is still pending.", PaymentScreen.snackbar(screen));
        assertTrue(screen.pendingFragment.isVisible());

        App.admin("admin/orders/" + order + "/paid");
        recheck.performClick();
        App.waitUntil(() -> PaymentScreen.showing(screen.premiumDialog));
        assertFalse(screen.prefs.get(PreferenceKeys.PrefKey.IS_IN_PENDING));
        screen.premiumDialog.findViewById(R.id.goToHomeBtn).performClick();
        assertEquals(HomeActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
