/*
 * Shared steps of the membership tests. withPlans resets the backend, logs a member in and waits
 * until the payment screen has an order number; subscription builds the screen Profile's button
 * opens and waits the same way. payByCard clicks through to the SDK and returns the intent it
 * started, while showing and snackbar read dialog and snackbar state.
 */
package com.braveza.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import testsupport.App;

/** The membership tests' shared steps on the payment screen. */
public final class PaymentScreen {

    private PaymentScreen() {
    }

    /** A fresh backend, the member logged in, and the payment screen once its plans are shown. */
    public static PaymentActivity withPlans(String mesId) throws Exception {
        App.resetBackend();
        // The cast fails if the login does not lead to the payment screen.
        return plansShown((PaymentActivity) App.login(mesId));
    }

    /** The screen Profile's subscription button opens, once its plans are shown. */
    static PaymentActivity subscription(Activity from) {
        // SubscriptionActivity is a PaymentActivity, as plansShown's parameter requires; setup
        // runs it through create, start and resume.
        return plansShown(Robolectric.buildActivity(SubscriptionActivity.class, SubscriptionActivity.createIntent(from)).setup().get());
    }

    private static PaymentActivity plansShown(PaymentActivity screen) {
        // A non-empty order number marks the plans as loaded.
        App.waitUntil(() -> screen.getOrderNumber().length() > 0);
        return screen;
    }

    /** "Subscribe now", then the card option and proceed: the SDK's screen that was started. */
    public static Intent payByCard(PaymentActivity screen) {
        // Robolectric keeps one list of started activities for the whole app
        Shadows.shadowOf(screen).clearNextStartedActivities();
        screen.planFragment.binding.subscribeNowButton.performClick();
        // otherPaymentBtn chooses the card option before proceeding.
        screen.processingFragment.binding.otherPaymentBtn.performClick();
        screen.processingFragment.binding.proceedPaymentBtn.performClick();
        // Only a start for result is read; without one the call gives null and .intent throws.
        Intent started = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        // Cleared again so later checks of started activities in the same test do not see the SDK
        // screen.
        Shadows.shadowOf(screen).clearNextStartedActivities();
        return started;
    }

    static boolean showing(AlertDialog dialog) {
        // A dialog not yet created counts as not showing.
        return dialog != null && dialog.isShowing();
    }

    /** The text of the snackbar the screen showed last. */
    static String snackbar(Activity screen) {
        // The search covers the whole window, starting at the decor view.
        return lastSnackbar(screen.getWindow().getDecorView(), null);
    }

    private static String lastSnackbar(View view, String last) {
        // A snackbar text view ends the search down this branch.
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            return App.text((TextView) view);
        }
        // Children are visited in order and each text found replaces the earlier one, so the last
        // snackbar in view order wins; for a plain View the loop never runs.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            last = lastSnackbar(((ViewGroup) view).getChildAt(i), last);
        }
        return last;
    }
}
