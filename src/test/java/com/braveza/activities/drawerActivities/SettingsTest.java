/*
 * A single Robolectric test of SettingsActivity, opened through its newIntent from the activity
 * that App.login returns. It checks the drawer header's name and member id and that the reset
 * password button starts ResetPasswordActivity. It then checks the logout confirmation both ways:
 * cancel keeps the screen open, while confirming finishes it, empties the token and starts
 * LoginActivity.
 */
package com.braveza.activities.drawerActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.braveza.R;
import com.braveza.activities.LoginActivity;
import com.braveza.activities.ResetPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.prefs.PreferenceKeys;
import testsupport.App;

/** Settings: the settings screen shows the member, opens change password and logs out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void showsTheMemberOpensChangePasswordAndLogsOut() throws Exception {
        App.resetBackend();
        Activity first = App.login("MES-1003");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.newIntent(first)).setup().get();
        assertEquals("Member MES-1003", App.text(settings.navigationView.findViewById(R.id.userNameTv)));
        assertEquals("MES-1003", App.text(settings.navigationView.findViewById(R.id.userMesIDTv)));

        settings.resetPasswordBtn.performClick();
        assertTrue(App.next(settings) instanceof ResetPasswordActivity);

        settings.logoutBtn.performClick();
        // The latest dialog is the logout confirmation that the tap just opened; both button
        // clicks below go through this same dialog object.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancelBtn).performClick();
        assertFalse(dialog.isShowing());
        // Cancelling must leave the screen running; only the logOutBtn path finishes it.
        assertFalse(settings.isFinishing());
        settings.logoutBtn.performClick();
        dialog.findViewById(R.id.logOutBtn).performClick();

        assertTrue(settings.isFinishing());
        // Logging out stores the token as an empty string.
        assertEquals("", settings.prefs.getString(PreferenceKeys.Key.TOKEN));
        assertTrue(App.next(settings) instanceof LoginActivity);
    }
}
