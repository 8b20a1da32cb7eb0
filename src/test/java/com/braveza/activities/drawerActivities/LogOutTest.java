package com.braveza.activities.drawerActivities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.braveza.R;
import com.braveza.activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.prefs.PreferenceKeys;
import testsupport.App;
import testsupport.Members;

/** Issue 5, log out: from the drawer's Settings, through the log-out dialog, back to login. */
@RunWith(RobolectricTestRunner.class)
public class LogOutTest {

    @Test
    public void memberLogsOutFromSettings() throws Exception {
        App.resetBackend();
        SettingsActivity settings = Members.openSettings(Members.loginPaid("MES-1001"));
        assertTrue(Members.prefs().getBoolean(PreferenceKeys.PrefKey.IS_ACTIVE));

        settings.logoutBtn.performClick();
        settings.logoutDialog.findViewById(R.id.cancelBtn).performClick();
        assertFalse(settings.logoutDialog.isShowing());
        assertFalse(settings.isFinishing());

        settings.logoutBtn.performClick();
        settings.logoutDialog.findViewById(R.id.logOutBtn).performClick();

        assertTrue(App.next(settings) instanceof LoginActivity);
        assertTrue(settings.isFinishing());
        assertTrue(Members.prefs().getString(PreferenceKeys.Key.TOKEN).isEmpty());
        assertFalse(Members.prefs().getBoolean(PreferenceKeys.PrefKey.IS_ACTIVE));
        assertFalse(Members.prefs().getBoolean(PreferenceKeys.BoolKey.IS_IN_PREMIUM));
    }
}
