/*
 * Robolectric tests of app start and stored preferences. One starts the app and checks that the
 * first screen is the login screen with both input layouts, the login button's label and the view
 * model set. The other writes and reads preferences through the different key groups of
 * PreferenceKeys and checks what unwritten keys return.
 */
package com.braveza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.braveza.activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.PreferenceKeys;
import testsupport.App;

/** The app starts: the launcher hands on to the login screen with its fields bound. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsTheLoginScreen() {
        Activity screen = App.start();

        assertTrue(screen instanceof LoginActivity);
        LoginActivity login = (LoginActivity) screen;
        assertNotNull(login.mesIDInputLayout);
        assertNotNull(login.passwordInputLayout);
        // Compared with the app's string resource rather than a literal, so the check holds in
        // whichever locale the test runs.
        assertEquals(login.getString(R.string.btn_msg_login), App.text(login.loginBtn));
        assertNotNull(login.viewModel);
    }

    @Test
    public void everyGroupNamesTheSameStoredKey() {
        PreferenceKeys prefs = new PreferenceKeys(RuntimeEnvironment.getApplication());
        // Written through BooleanKey and read back through BoolKey: the test passes only if both
        // groups name the same stored entry.
        prefs.put(PreferenceKeys.BooleanKey.IS_IN_TRIAL, true);
        prefs.saveString(PreferenceKeys.Key.TOKEN, "abc");

        assertTrue(prefs.getBoolean(PreferenceKeys.BoolKey.IS_IN_TRIAL));
        assertEquals("abc", prefs.getString(PreferenceKeys.Key.TOKEN));
        // Keys never written read back as their defaults: "" for the last transaction id and "en"
        // for the language.
        assertEquals("", prefs.getString(PreferenceKeys.StringKey.LAST_TRANSACTION_ID));
        assertEquals("en", prefs.getString(PreferenceKeys.StringKey.CURRENT_LANGUAGE));
    }
}
