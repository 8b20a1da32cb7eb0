/*
 * Robolectric tests that drive HomeActivity for a paid member into each of its session dialogs and
 * press their buttons. Every test resets the backend and logs in through Members.loginPaid. It
 * then either refreshes Home against a backend reset after the login, or calls the repository's
 * handleHttpStatus directly with a status code. The checks cover which dialog shows, what its
 * button clears in preferences and which activity it starts. The no-network test swaps the
 * shadowed ConnectivityManager's active network out and later puts the saved one back, so Home's
 * retry can load again.
 */
package com.braveza.activities.drawerActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.braveza.R;
import com.braveza.activities.LoginActivity;
import com.braveza.activities.PaymentActivity;
import com.braveza.components.EmptyLoadingViewPod;
import com.braveza.vos.ErrorVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import app.prefs.PreferenceKeys;
import testsupport.App;
import testsupport.Members;

/** Session dialogs: what Home shows for a lost session, the other dialog answers and no network. */
@RunWith(RobolectricTestRunner.class)
public class SessionDialogsTest {

    @Test
    public void aLostSessionAsksToLogInAgain() throws Exception {
        App.resetBackend();
        HomeActivity home = (HomeActivity) Members.loginPaid("MES-1002");
        // Resetting again after the login leaves Home holding a token the backend no longer knows,
        // which is what makes the refresh below come back as a lost session.
        App.resetBackend();

        home.onRefresh();
        // The dialog appears only once the refresh's answer has been handled, so the test waits
        // for it rather than asserting at once.
        App.waitUntil(() -> home.expireAccountDialog != null && home.expireAccountDialog.isShowing());
        assertEquals(home.getString(R.string.error_msg_session_expired),
                App.text((TextView) home.expireAccountDialog.findViewById(R.id.titleTextView)));

        // Logging in again must both start LoginActivity and wipe the session: the token becomes
        // an empty string and IS_ACTIVE false.
        home.expireAccountDialog.findViewById(R.id.loginAgainBtn).performClick();
        assertTrue(App.next(home) instanceof LoginActivity);
        assertTrue(Members.prefs().getString(PreferenceKeys.Key.TOKEN).isEmpty());
        assertFalse(Members.prefs().getBoolean(PreferenceKeys.PrefKey.IS_ACTIVE));
    }

    @Test
    public void movedAndOverdueAnswersOpenTheirDialogs() throws Exception {
        App.resetBackend();
        HomeActivity home = (HomeActivity) Members.loginPaid("MES-1004");

        // Calling handleHttpStatus with the view model's error skips any request; 301 is expected
        // to open the new version dialog and 403 the payment overdue dialog.
        home.viewModel.homeRepository.handleHttpStatus(home.viewModel.getError(), 301);
        assertTrue(home.newVersionDialog.isShowing());
        // Dismissed so that only the overdue dialog opened next is left showing.
        home.newVersionDialog.dismiss();

        home.viewModel.homeRepository.handleHttpStatus(home.viewModel.getError(), 403);
        assertTrue(home.paymentOverdueDialog.isShowing());
        // The payment button clears both IS_ACTIVE and IS_IN_PREMIUM, starts PaymentActivity with
        // the "default" extra checked below, and finishes Home.
        home.paymentOverdueDialog.findViewById(R.id.paymentBtn).performClick();

        assertFalse(Members.prefs().getBoolean(PreferenceKeys.PrefKey.IS_ACTIVE));
        assertFalse(Members.prefs().getBoolean(PreferenceKeys.BoolKey.IS_IN_PREMIUM));
        // getNextStartedActivity takes the intent off the shadow's queue, so it can be read only
        // once.
        Intent payment = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("for payment from register", payment.getStringExtra("default"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void theOverdueDialogExitsAfterTheScreenWasStoppedAndResumed() throws Exception {
        App.resetBackend();
        HomeActivity first = (HomeActivity) Members.loginPaid("MES-1005");
        // A second Home is built from the first one's intent and taken through pause, stop,
        // restart and resume, so the overdue dialog is shown by a screen that has already been
        // stopped and resumed.
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class, first.getIntent()).setup();
        screen.pause().stop().restart().resume();
        HomeActivity home = screen.get();

        home.viewModel.homeRepository.handleHttpStatus(home.viewModel.getError(), 403);
        home.paymentOverdueDialog.findViewById(R.id.exitBtn).performClick();
        // The exit button dismisses the dialog before the exit it posts to home.handler.
        assertFalse(home.paymentOverdueDialog.isShowing());
        home.handler.removeCallbacksAndMessages(null); // the exit it posted would end the tests' process
    }

    @Test
    public void withoutNetworkHomeLoadsNothingAndTheNoInternetDialogRetries() throws Exception {
        App.resetBackend();
        HomeActivity home = (HomeActivity) Members.loginPaid("MES-1006");
        ConnectivityManager connectivity = home.getSystemService(ConnectivityManager.class);
        // The current network is kept so that it can be restored before the retry below.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        // Banners are cleared to null so that the wait at the end can only pass after the retry
        // has loaded them again.
        home.viewModel.getBanners().setValue(null);

        home.onRefresh();
        // With no active network the refresh loads nothing and leaves the empty view in
        // NETWORK_ERROR, with the no-network message shown.
        assertEquals(EmptyLoadingViewPod.State.NETWORK_ERROR, home.emptyLoadingView.getCurrentState());
        App.waitUntil(() -> Members.shows(home, home.getString(R.string.error_msg_no_network)));

        // An ErrorVO of type DIALOG is passed in directly, which is what opens noInternetDialog
        // rather than a plain message.
        home.showErrorDialog(new ErrorVO(R.string.error_msg_no_network, ErrorVO.TYPE.DIALOG));
        assertTrue(home.noInternetDialog.isShowing());
        // The network is restored before the retry, so the reload that the retry button starts can
        // succeed and fill the banners.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(network);
        home.noInternetDialog.findViewById(R.id.retryBtn).performClick();
        App.waitUntil(() -> home.viewModel.getBanners().getValue() != null);
    }
}
