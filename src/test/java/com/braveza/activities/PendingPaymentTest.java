/*
 * A Robolectric test of a counter payment left pending. The SDK payment goes to a 123 counter and
 * the pending screen offers a recheck button. A recheck before payment shows a still-pending
 * snackbar; once the test backend marks the order paid, a recheck shows the premium dialog, clears
 * the pending flag and leads home.
 */
package com.braveza.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braveza.R;
import com.braveza.activities.drawerActivities.HomeActivity;
import com.garrovo.my2c2psdk.cores.SdkPayment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.prefs.PreferenceKeys;
import testsupport.App;

/** A payment left pending at a 123 counter is rechecked on the server until it is paid. */
@RunWith(RobolectricTestRunner.class)
public class PendingPaymentTest {

    @Test
    public void counterPaymentIsPendingAndRecheckedUntilPaidThenHome() throws Exception {
        PaymentActivity screen = PaymentScreen.withPlans("MES-1003");
        String order = screen.getOrderNumber();
        // payAtA123Counter leaves the order unpaid, so the screen moves to its pending part.
        SdkPayment.startedBy(screen).payAtA123Counter();

        // the pending screen keeps the order through the profile the server sends back
        App.waitUntil(screen.pendingFragment::isVisible);
        TextView recheck = screen.pendingFragment.binding.checkStatusButton;
        // The button is waited for before its label is read.
        App.waitUntil(() -> recheck.getVisibility() == View.VISIBLE);
        assertEquals("Check again", App.text(recheck));

        // the gateway told the backend of the open counter payment
        recheck.performClick();
        App.waitUntil(() -> PaymentScreen.snackbar(screen) != null);
        assertEquals("Your payment is still pending.", PaymentScreen.snackbar(screen));
        // The pending screen stays while the order is unpaid.
        assertTrue(screen.pendingFragment.isVisible());

        // The test marks the order paid on the backend.
        App.admin("admin/orders/" + order + "/paid");
        recheck.performClick();
        App.waitUntil(() -> PaymentScreen.showing(screen.premiumDialog));
        View description = screen.premiumDialog.findViewById(R.id.premiumDescriptionTv);
        // The title is read as the first child of the description's parent layout.
        assertEquals("Welcome to premium", App.text((TextView) ((ViewGroup) description.getParent()).getChildAt(0)));
        // The pending flag is cleared once the order is paid.
        assertFalse(screen.prefs.get(PreferenceKeys.PrefKey.IS_IN_PENDING));
        screen.premiumDialog.findViewById(R.id.goToHomeBtn).performClick();
        assertEquals(HomeActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
