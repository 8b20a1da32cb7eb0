/*
 * A Robolectric test of the free trial started by the payment screen's skip button. The first
 * press shows the trial dialog and stores the active and trial flags, and continue leads home. A
 * second subscription screen offers the trial again and shows the server's refusal; after the
 * trial call is made to fail with 401, the generic trial-failed message shows instead.
 */
package com.braveza.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.braveza.R;
import com.braveza.activities.drawerActivities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.prefs.PreferenceKeys;
import testsupport.App;

/** Free trial: the trial starts on the server, its dialog leads Home; a second one is refused. */
@RunWith(RobolectricTestRunner.class)
public class FreeTrialTest {

    @Test
    public void newMemberTakesTheTrialAndReachesHomeAndCannotTakeItTwice() throws Exception {
        PaymentActivity screen = PaymentScreen.withPlans("MES-1001");

        screen.planFragment.binding.skipButton.performClick();
        // The dialog appears only after the server answers, hence waitUntil.
        App.waitUntil(() -> PaymentScreen.showing(screen.trialDialog));
        assertEquals("Your free trial lasts 30 days.", App.text(screen.trialDialog.findViewById(R.id.trialDescriptionTv)));
        // Both flags are stored by the time the dialog shows.
        assertTrue(screen.prefs.get(PreferenceKeys.PrefKey.IS_ACTIVE));
        assertTrue(screen.prefs.getBoolean(PreferenceKeys.BoolKey.IS_IN_TRIAL));

        screen.trialDialog.findViewById(R.id.continueBtn).performClick();
        Intent home = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Continue starts home and finishes the payment screen.
        assertTrue(screen.isFinishing());

        // the flags stored here are still the log-in's (trial unused), so Profile's subscription
        // screen offers it again; the stand-in, which stored the trial, refuses
        PaymentActivity again = PaymentScreen.subscription(screen);
        again.planFragment.binding.skipButton.performClick();
        App.waitUntil(() -> PaymentScreen.snackbar(again) != null);
        assertEquals("You have already used your free trial.", PaymentScreen.snackbar(again));

        // any other refusal, here of an ended session, also says the trial failed
        App.admin("admin/fail/401/v1/addTrial");
        again.planFragment.binding.skipButton.performClick();
        // Compared with the app's string resource, not the server's text.
        App.waitUntil(() -> again.getString(R.string.error_msg_trial_subscribing_failed).equals(PaymentScreen.snackbar(again)));
    }
}
