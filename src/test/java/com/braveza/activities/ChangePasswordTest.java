/*
 * Robolectric tests of the change-password screen reached from Settings. open resets the backend,
 * logs a paid member in, opens Settings and follows its reset-password button; change types all
 * three fields anew and presses the button. One test changes the password and checks the return to
 * login, the cleared token and which password the backend now accepts. The other walks the field
 * rules round by round and ends with a wrong old password that the server refuses.
 */
package com.braveza.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.braveza.R;
import com.braveza.activities.drawerActivities.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.prefs.PreferenceKeys;
import testsupport.App;
import testsupport.Members;

/** Change password: old, new and confirmation from Settings, then a new login. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    static ResetPasswordActivity open(String mesId) throws Exception {
        App.resetBackend();
        SettingsActivity settings = Members.openSettings(Members.loginPaid(mesId));
        settings.resetPasswordBtn.performClick();
        // App.next gives the activity Settings started; the cast fails if it is not the change
        // screen.
        return (ResetPasswordActivity) App.next(settings);
    }

    static void change(ResetPasswordActivity change, String old, String password, String confirm) {
        App.type(change.oldPasswordInputLayout, old);
        App.type(change.passwordInputLayout, password);
        App.type(change.confirmPasswordInputLayout, confirm);
        change.changePasswordBtn.performClick();
    }

    @Test
    public void memberChangesThePasswordAndLogsInAgain() throws Exception {
        ResetPasswordActivity change = open("MES-1003");

        // App.PASSWORD is the member's current password.
        change(change, App.PASSWORD, "newpass1", "newpass1");
        // The screen finishing is the sign that the backend took the change.
        App.waitUntil(() -> change.isFinishing());

        assertTrue(App.next(change) instanceof LoginActivity);
        assertEquals(change.getString(R.string.toast_msg_password_changed),
                App.text(ShadowToast.getLatestToast().getView().findViewById(R.id.toastTv)));
        // The stored token is cleared, so the member must log in again.
        assertTrue(Members.prefs().getString(PreferenceKeys.Key.TOKEN).isEmpty());
        // The backend itself is asked, so this checks the server side and not only the screen.
        assertTrue(Members.backendAccepts("MES-1003", "newpass1"));
        assertFalse(Members.backendAccepts("MES-1003", App.PASSWORD));
    }

    @Test
    public void theRulesShowUnderTheirFieldsAndAWrongOldPasswordIsRefused() throws Exception {
        ResetPasswordActivity change = open("MES-1008");

        // All fields empty: each shows its own error, and the empty old password reports the
        // minimum-length message.
        change(change, "", "", "");
        assertEquals(change.getString(R.string.error_msg_less_than_minimum_old_password_length), change.oldPasswordInputLayout.getError());
        assertEquals(change.getString(R.string.error_msg_empty_password), change.passwordInputLayout.getError());
        assertEquals(change.getString(R.string.error_msg_empty_confirmed_password), change.confirmPasswordInputLayout.getError());

        // Old and new passwords both too short; the mismatch of "abc" and "abcd" is not reported
        // while the new one already fails its length rule.
        change(change, "ab", "abc", "abcd");
        assertEquals(change.getString(R.string.error_msg_less_than_minimum_old_password_length), change.oldPasswordInputLayout.getError());
        assertEquals(change.getString(R.string.error_msg_underflow_password), change.passwordInputLayout.getError());
        assertNull(change.confirmPasswordInputLayout.getError());

        // Non-Latin letters are refused in both the old and the new password.
        change(change, "старый1", "новый123", "новый123");
        assertEquals(change.getString(R.string.error_msg_non_eng_old_password), change.oldPasswordInputLayout.getError());
        assertEquals(change.getString(R.string.error_msg_non_eng_password), change.passwordInputLayout.getError());

        // A correct old password clears its error, and the mismatch marks both new fields.
        change(change, App.PASSWORD, "newpass1", "newpass2");
        assertNull(change.oldPasswordInputLayout.getError());
        assertEquals(change.getString(R.string.error_msg_edtv_pwd_dont_match), change.passwordInputLayout.getError());
        assertEquals(change.getString(R.string.error_msg_edtv_pwd_dont_match), change.confirmPasswordInputLayout.getError());

        // Every field passes the form, but the server refuses the old password: the error arrives
        // with the answer, together with a forgot-password hint, the screen stays open and the old
        // password still works.
        change(change, "wrongold", "newpass1", "newpass1");
        App.waitUntil(() -> change.getString(R.string.error_msg_old_password_wrong).equals(String.valueOf(change.oldPasswordInputLayout.getError())));
        assertTrue(Members.shows(change, change.getString(R.string.msg_suggestion_forgot_password)));
        assertFalse(change.isFinishing());
        assertTrue(Members.backendAccepts("MES-1008", App.PASSWORD));
    }
}
