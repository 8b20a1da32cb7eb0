/*
 * Walks the three-step sign-up reached from the login screen's sign-up button. Step one checks a
 * member id against the backend. Step two takes a picked photo, name, email and password, and step
 * three takes address, occupation, phone, gender and birth date, after which the payment screen
 * starts. The helpers open, checkMesId and fillStepTwo must run in that order, because each uses a
 * fragment that the step before brings up. Every test first resets the backend so registrations do
 * not carry over.
 */
package com.braveza.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.braveza.R;
import com.braveza.YEAPP;
import com.braveza.vos.profile.UserVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;

import app.fragments.SignUpStepThreeFragment;
import app.fragments.SignUpStepTwoFragment;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import testsupport.App;
import testsupport.Members;

/** Sign-up: a new member signs up in three steps from the login screen's sign-up button. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /**
     * Fixed bytes served as the picked image's content; the first test downloads the uploaded
     * photo and compares it byte for byte with this array.
     */
    static final byte[] PHOTO = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};

    /**
     * Starts the app at its first screen, cast to LoginActivity, taps sign-up and returns the
     * activity that click started; the cast throws if another screen opened.
     */
    static SignUpActivity open() {
        LoginActivity login = (LoginActivity) App.start();
        login.signUpBtn.performClick();
        return (SignUpActivity) App.next(login);
    }

    /**
     * Ids that reach the server are answered asynchronously, so callers wait on currentStep or the
     * status text; empty or over-long ids are answered at once.
     */
    static void checkMesId(SignUpActivity signUp, String mesId) {
        App.type(signUp.stepOneFragment.binding.mesUserIdInputLayout, mesId);
        signUp.stepOneFragment.binding.checkBtn.performClick();
    }

    /** Fills step two: a picked photo, name, email and the password twice. */
    static void fillStepTwo(SignUpActivity signUp, String email) {
        SignUpStepTwoFragment two = signUp.stepTwoFragment;
        two.binding.profileImageView.performClick();
        Intent pick = Shadows.shadowOf(signUp).getNextStartedActivity();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The stream is registered for the content URI before receiveResult hands the picked URI
        // back, so the content is in place whenever the fragment opens it.
        Shadows.shadowOf(signUp.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(PHOTO));
        Shadows.shadowOf(signUp).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        App.type(two.binding.userNameLayout, "Aung Aung");
        App.type(two.binding.emailLayout, email);
        App.type(two.binding.passwordLayout, "pass1234");
        App.type(two.binding.confirmPasswordLayout, "pass1234");
    }

    @Test
    public void newMemberSignsUpInThreeStepsAndReachesThePaymentScreen() throws Exception {
        App.resetBackend();
        SignUpActivity signUp = open();

        checkMesId(signUp, "MES-1005");
        // A valid id moves step one on to step two by itself; only steps two and three need the
        // next button.
        App.waitUntil(() -> signUp.currentStep == 2);
        assertEquals(signUp.getString(R.string.txt_valid_mes_id), App.text(signUp.stepOneFragment.binding.mesIdStatusTv));

        fillStepTwo(signUp, "aung@example.com");
        signUp.binding.signUpNextBtn.performClick();
        App.waitUntil(() -> signUp.currentStep == 3);

        SignUpStepThreeFragment three = signUp.stepThreeFragment;
        App.type(three.binding.addressLayout, "No. 5, River Road");
        App.type(three.binding.occupationLayout, "Civil engineer");
        App.type(three.binding.phoneLayout, "0912345678");
        three.binding.genderGroup.check(R.id.maleGenderChip);
        // Tapping the birth date field shows a date picker fragment; idling the main looper lets
        // its dialog exist before it is read, and idling again after OK lets the date reach the
        // field.
        three.binding.dobLayout.getEditText().performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) three.datePickerFragment.getDialog();
        // DatePicker months are zero-based, so month 4 shows as 05 in the text asserted below.
        picker.updateDate(1990, 4, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("1990-05-07", App.text(three.binding.dobLayout.getEditText()));
        signUp.binding.signUpNextBtn.performClick();
        // Step three has no later step to wait for, so the test waits until an activity has been
        // started.
        App.waitUntil(() -> Shadows.shadowOf(signUp).peekNextStartedActivity() != null);

        Activity next = App.next(signUp);
        assertTrue(next instanceof PaymentActivity);
        assertTrue(Members.backendAccepts("MES-1005", "pass1234"));
        // The profile is read back through the app's own profile service, blocking on its first
        // emission, to check what was stored rather than what the screens showed.
        UserVO stored = ((YEAPP) RuntimeEnvironment.getApplication()).getAppComponent()
                .homeProfileServiceProvider.get().getProfile().blockingFirst().getUserVO();
        assertEquals("Aung Aung", stored.getName());
        assertEquals("aung@example.com", stored.getEmail());
        assertEquals("No. 5, River Road", stored.getAddress());
        assertEquals("1990-05-07", stored.getDob());
        // The male chip is stored as gender 0.
        assertEquals(0, stored.getGender());
        try (Response photo = new OkHttpClient().newCall(new Request.Builder().url(stored.getPhotoUrl()).build()).execute()) {
            assertArrayEquals(PHOTO, photo.body().bytes());
        }
    }

    @Test
    public void aRegisteredOrUnknownIdAndATakenEmailAreRefused() throws Exception {
        App.resetBackend();
        // Registers MES-1001 with an email first, so both the id check and the email check find a
        // clash.
        App.register("MES-1001", "taken@example.com");
        SignUpActivity signUp = open();

        // A registered id gets the 422 message and an unknown id the 404 message.
        checkMesId(signUp, "MES-1001");
        App.waitUntil(() -> App.text(signUp.stepOneFragment.binding.mesIdStatusTv)
                .equals(signUp.getString(R.string.network_error_422_check_mes_id)));
        checkMesId(signUp, "MES-9999");
        App.waitUntil(() -> App.text(signUp.stepOneFragment.binding.mesIdStatusTv)
                .equals(signUp.getString(R.string.network_error_404_check_mes_id)));
        // The admin call makes the next check answer 400, which shows the generic error; MES-1002
        // passes when it is checked again below.
        App.admin("admin/fail/400/v1/check");
        checkMesId(signUp, "MES-1002");
        App.waitUntil(() -> App.text(signUp.stepOneFragment.binding.mesIdStatusTv)
                .equals(signUp.getString(R.string.title_msg_unexpected_error_occured)));
        // Over-long and empty ids are refused before any request, so there is no wait, and step 1
        // keeps its next button disabled.
        checkMesId(signUp, "MES-10020000000000000");
        assertEquals(signUp.getString(R.string.error_msg_over_mesid), App.text(signUp.stepOneFragment.binding.mesIdStatusTv));
        checkMesId(signUp, "");
        assertEquals(signUp.getString(R.string.error_msg_empty_mes_id), App.text(signUp.stepOneFragment.binding.mesIdStatusTv));
        assertEquals(1, signUp.currentStep);
        assertFalse(signUp.binding.signUpNextBtn.isEnabled());

        checkMesId(signUp, "MES-1002");
        App.waitUntil(() -> signUp.currentStep == 2);
        // This email differs from the registered one only in letter case, yet it is refused, so
        // the taken-email check ignores case.
        fillStepTwo(signUp, "TAKEN@example.com");
        signUp.binding.signUpNextBtn.performClick();
        App.waitUntil(() -> signUp.getString(R.string.error_msg_email_is_taken)
                .equals(String.valueOf(signUp.stepTwoFragment.binding.emailLayout.getError())));
        assertEquals(2, signUp.currentStep);
    }

    @Test
    public void eachStepShowsItsFieldErrors() {
        App.resetBackend();
        SignUpActivity signUp = open();
        checkMesId(signUp, "MES-1006");
        App.waitUntil(() -> signUp.currentStep == 2);

        SignUpStepTwoFragment two = signUp.stepTwoFragment;
        // Only a three-character password is typed: it gets the too-short error, while the other
        // fields and the missing photo get their empty errors.
        App.type(two.binding.passwordLayout, "abc");
        signUp.binding.signUpNextBtn.performClick();
        assertEquals(signUp.getString(R.string.error_msg_empty_username), two.binding.userNameLayout.getError());
        assertEquals(signUp.getString(R.string.error_msg_empty_email), two.binding.emailLayout.getError());
        assertEquals(signUp.getString(R.string.error_msg_underflow_password), two.binding.passwordLayout.getError());
        assertEquals(signUp.getString(R.string.error_msg_empty_confirmed_password), two.binding.confirmPasswordLayout.getError());
        assertEquals(View.VISIBLE, two.binding.profileErrorView.getVisibility());
        assertEquals(signUp.getString(R.string.error_msg_empty_profile_picture), App.text(two.binding.profileErrorView));
        assertNotNull(two.binding.errorImageView.getDrawable());

        fillStepTwo(signUp, "not-an-email");
        // Overwriting the confirmation leaves the two passwords unequal, so both fields show the
        // mismatch error; the picked photo hides the profile error.
        App.type(two.binding.confirmPasswordLayout, "pass9999");
        signUp.binding.signUpNextBtn.performClick();
        assertEquals(signUp.getString(R.string.error_msg_edtv_pwd_dont_match), two.binding.passwordLayout.getError());
        assertEquals(signUp.getString(R.string.error_msg_edtv_pwd_dont_match), two.binding.confirmPasswordLayout.getError());
        assertNull(two.binding.userNameLayout.getError());
        assertEquals(View.INVISIBLE, two.binding.profileErrorView.getVisibility());
        // Tapping the overlay removes the picked photo: the profile error shows again and
        // stepTwoData loses its photo URL.
        two.binding.overlayView.performClick();
        assertEquals(View.VISIBLE, two.binding.profileErrorView.getVisibility());
        assertNull(two.stepTwoData.getPhotoUrl());
        // A new pick and matching passwords leave only the bad email, which gets the invalid-email
        // error and keeps the step at 2.
        fillStepTwo(signUp, "not-an-email");
        App.type(two.binding.confirmPasswordLayout, "pass1234");
        signUp.binding.signUpNextBtn.performClick();
        assertEquals(signUp.getString(R.string.error_msg_invalid_email), two.binding.emailLayout.getError());
        assertEquals(2, signUp.currentStep);

        // showStep jumps to step three without a valid step two; with every field empty the click
        // only shows errors and the member is never created.
        signUp.showStep(3);
        SignUpStepThreeFragment three = signUp.stepThreeFragment;
        signUp.binding.signUpNextBtn.performClick();
        assertEquals(signUp.getString(R.string.error_msg_empty_address), three.binding.addressLayout.getError());
        assertEquals(signUp.getString(R.string.error_msg_empty_occupation), three.binding.occupationLayout.getError());
        assertEquals(signUp.getString(R.string.error_msg_invalid_phone_number), three.binding.phoneLayout.getError());
        assertEquals(signUp.getString(R.string.error_msg_empty_dob), three.binding.dobLayout.getError());
        assertEquals(View.VISIBLE, three.binding.genderErrorView.getVisibility());
        assertEquals(3, signUp.currentStep);
        assertFalse(Members.backendAccepts("MES-1006", "pass1234"));
    }
}
