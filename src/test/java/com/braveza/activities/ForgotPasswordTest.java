package com.braveza.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.braveza.R;
import com.braveza.activities.drawerActivities.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.App;
import testsupport.Members;

/** Forgot password: a reset mail asked for from the login screen or from change-password. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    static void send(ForgotPasswordActivity forgot, String email) {
        App.type(forgot.emailInputLayout, email);
        forgot.confirmEmailBtn.performClick();
    }

    @Test
    public void resetMailFromTheLoginScreenThenBackToLogin() throws Exception {
        App.resetBackend();
        App.register("MES-1004", "mes-1004@example.com");
        LoginActivity login = (LoginActivity) App.start();
        login.forgotPasswordBtn.performClick();
        ForgotPasswordActivity forgot = (ForgotPasswordActivity) App.next(login);

        send(forgot, "mes-1004@example.com");
        App.waitUntil(() -> forgot.mailSentDialog != null && forgot.mailSentDialog.isShowing());
        assertTrue(Members.mails().contains("\"mes_id\":\"MES-1004\""));

        forgot.mailSentDialog.findViewById(R.id.exitBtn).performClick();
        assertTrue(App.next(forgot) instanceof LoginActivity);
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void emptyUnknownAndMalformedEmailsShowTheirErrors() throws Exception {
        App.resetBackend();
        LoginActivity login = (LoginActivity) App.start();
        login.forgotPasswordBtn.performClick();
        ForgotPasswordActivity forgot = (ForgotPasswordActivity) App.next(login);

        send(forgot, "");
        assertEquals(forgot.getString(R.string.error_msg_empty_email), forgot.emailInputLayout.getError());
        send(forgot, "nobody@example.com");
        App.waitUntil(() -> forgot.getString(R.string.error_msg_email_not_found).equals(String.valueOf(forgot.emailInputLayout.getError())));
        send(forgot, "nobody");
        App.waitUntil(() -> forgot.getString(R.string.error_msg_email_not_resolved).equals(String.valueOf(forgot.emailInputLayout.getError())));
        assertEquals("[]", Members.mails().replaceAll(".*\"response\":(\\[.*]).*", "$1"));
        assertFalse(forgot.waitDialog.isShowing());
    }

    @Test
    public void fromChangePasswordTheExitGoesBackToSettings() throws Exception {
        App.resetBackend();
        SettingsActivity settings = Members.openSettings(Members.loginPaid("MES-1007"));
        settings.resetPasswordBtn.performClick();
        ResetPasswordActivity change = (ResetPasswordActivity) App.next(settings);
        change.forgotPasswordBtn.performClick();
        ForgotPasswordActivity forgot = (ForgotPasswordActivity) App.next(change);

        send(forgot, "mes-1007@example.com");
        App.waitUntil(() -> forgot.mailSentDialog != null && forgot.mailSentDialog.isShowing());
        forgot.mailSentDialog.findViewById(R.id.exitBtn).performClick();
        Activity back = App.next(forgot);
        assertTrue(back instanceof SettingsActivity);
    }
}
