/*
 * Robolectric tests of logging in against the test backend. An unpaid member reaches the payment
 * screen with token and MES id stored, and the next login screen offers that id. On one login
 * screen, no network, empty fields, an over-long id, a wrong password and an unknown member each
 * keep the user there with the matching error. Field errors appear at once; network and server
 * errors show as text on screen and are waited for.
 */
package com.braveza.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.braveza.R;
import com.braveza.YEAPP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.prefs.PreferenceKeys;
import testsupport.App;
import testsupport.Members;

/** Log in: MES id and password on the login screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void unpaidMemberLogsInToThePaymentScreen() throws Exception {
        App.resetBackend();
        Activity screen = App.login("MES-1001");

        assertTrue(screen instanceof PaymentActivity);
        // The payment screen is started with the extra "default" holding the same value.
        assertEquals("default", screen.getIntent().getStringExtra("default"));
        assertFalse(Members.prefs().getString(PreferenceKeys.Key.TOKEN).isEmpty());
        assertEquals("MES-1001", Members.prefs().getString(PreferenceKeys.Key.MES_ID));
        // The stand-in took the stored session: the payment screen's plans came with it.
        App.waitUntil(() -> !((PaymentActivity) screen).orderNumber.isEmpty());
        // The component made anew for the logged-in member is the one every screen gets.
        YEAPP app = (YEAPP) screen.getApplication();
        // Two calls give the same instance, so the component is kept once built.
        assertSame(app.getAppComponent(), app.getAppComponent());

        // The next login screen offers the stored MES id.
        LoginActivity again = (LoginActivity) App.start();
        // The autocomplete's first suggestion is the MES id stored at the last login.
        assertEquals("MES-1001", again.mesAutoCompleteView.getAdapter().getItem(0));
    }

    @Test
    public void fieldErrorsAndServerRefusalsStayOnTheLoginScreen() throws Exception {
        App.resetBackend();
        App.register("MES-1002", "mes-1002@example.com");
        LoginActivity login = (LoginActivity) App.start();

        ConnectivityManager connectivity = login.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the screen refuses before checking fields, so the empty id shows
        // no field error.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        login.loginBtn.performClick();
        App.waitUntil(() -> Members.shows(login, login.getString(R.string.error_msg_no_network)));
        assertNull(login.mesIDInputLayout.getError());
        // The network is restored for the rest of the test.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(network);

        login.loginBtn.performClick();
        assertEquals(login.getString(R.string.error_msg_empty_mes_id), login.mesIDInputLayout.getError());
        assertEquals(login.getString(R.string.error_msg_empty_password), login.passwordInputLayout.getError());

        // The over-long id is caught by the form; the non-empty password shows no error.
        App.type(login.mesIDInputLayout, "MES-10020000000000000");
        App.type(login.passwordInputLayout, "wrong");
        login.loginBtn.performClick();
        assertEquals(login.getString(R.string.error_msg_over_mesid), login.mesIDInputLayout.getError());
        assertNull(login.passwordInputLayout.getError());

        // A registered id with a wrong password reaches the server and gets the 401 message.
        App.type(login.mesIDInputLayout, "MES-1002");
        login.loginBtn.performClick();
        assertNull(login.mesIDInputLayout.getError());
        App.waitUntil(() -> Members.shows(login, login.getString(R.string.network_error_401_login)));

        // An id the backend does not know gets the 404 message; after every attempt nothing was
        // started and no token is stored.
        App.type(login.mesIDInputLayout, "MES-1003");
        login.loginBtn.performClick();
        App.waitUntil(() -> Members.shows(login, login.getString(R.string.network_error_404_login)));
        assertNull(Shadows.shadowOf(login).peekNextStartedActivity());
        assertTrue(Members.prefs().getString(PreferenceKeys.Key.TOKEN).isEmpty());
    }
}
