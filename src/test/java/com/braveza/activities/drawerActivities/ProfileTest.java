/*
 * Opens the profile screen for a logged-in member straight from ProfileActivity.createIntent and
 * checks it against the backend. The checks cover the shown fields, a saved edit, field validation
 * with discard, an update refused after the session ended, picking, cropping and uploading a
 * photo, and the subscription button. stored() reads the profile back through the app's own
 * injected service, so the assertions test what reached the backend, not only what the screen
 * shows.
 */
package com.braveza.activities.drawerActivities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.braveza.R;
import com.braveza.YEAPP;
import com.braveza.activities.SubscriptionActivity;
import com.braveza.vos.profile.UserVO;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import testsupport.App;

/** Profile: the profile screen, opened from the drawer's Account item by a logged-in member. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Set anew by openProfile before each test, so no test sees another's edits.
     */
    ProfileActivity profile;

    @Before
    public void openProfile() throws Exception {
        App.resetBackend();
        Activity first = App.login("MES-1001");
        profile = Robolectric.buildActivity(ProfileActivity.class, ProfileActivity.createIntent(first)).setup().get();
    }

    @Test
    public void showsTheStoredMember() {
        assertEquals("Member MES-1001", App.text(profile.userNameInputLayout.getEditText()));
        assertEquals("No. 1, Main Road", App.text(profile.addressInputLayout.getEditText()));
        assertEquals("Engineer", App.text(profile.occupationInputLayout.getEditText()));
        assertEquals("0912345678", App.text(profile.phoneNumberInputLayout.getEditText()));
        assertEquals("1990-01-01", App.text(profile.dobInputLayout.getEditText()));
        // the member's uploaded photo is kept, not replaced by the placeholder file
        assertNull(profile.user.getProfilePhoto());
    }

    @Test
    public void editsAndSavesTheProfile() {
        profile.editBtn.performClick();
        assertEquals(View.VISIBLE, profile.saveBtn.getVisibility());
        // App.type fills the text field of the given input layout.
        App.type(profile.userNameInputLayout, "Daw Aye Aye");
        App.type(profile.occupationInputLayout, "Civil engineer");
        profile.dobInputLayout.getEditText().performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) profile.datePickerFragment.getDialog();
        // DatePicker months count from zero, so month 4 is May, which is why the field shows
        // 1985-05-20.
        picker.updateDate(1985, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("1985-05-20", App.text(profile.dobInputLayout.getEditText()));

        profile.saveBtn.performClick();
        // The save button hides once saving completes, and that is the wait's signal that the
        // update was sent.
        App.waitUntil(() -> profile.saveBtn.getVisibility() == View.GONE);

        // The toast uses a custom view, so its text is read from toastTv rather than from the
        // toast's own text.
        assertEquals(profile.getString(R.string.toast_msg_profile_updated), App.text(ShadowToast.getLatestToast().getView().findViewById(R.id.toastTv)));
        UserVO stored = stored();
        assertEquals("Daw Aye Aye", stored.getName());
        assertEquals("Civil engineer", stored.getOccupation());
        assertEquals("1985-05-20", stored.getDob());
        // A newly built screen shows the saved name, which shows that the change was stored rather
        // than only kept in the old screen.
        ProfileActivity reopened = Robolectric.buildActivity(ProfileActivity.class, ProfileActivity.createIntent(profile)).setup().get();
        assertEquals("Daw Aye Aye", App.text(reopened.userNameInputLayout.getEditText()));
    }

    @Test
    public void invalidFieldsShowTheirMessagesAndNothingIsSent() {
        profile.editBtn.performClick();
        App.type(profile.userNameInputLayout, "");
        // new char[100] is 100 NUL characters, turned into 100 letters 'a', a length that gets the
        // overflow-address error.
        App.type(profile.addressInputLayout, new String(new char[100]).replace('\0', 'a'));
        App.type(profile.occupationInputLayout, "");
        App.type(profile.phoneNumberInputLayout, "call me");
        App.type(profile.dobInputLayout, "");

        profile.saveBtn.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(profile.getString(R.string.error_msg_empty_username), profile.userNameInputLayout.getError());
        assertEquals(profile.getString(R.string.error_msg_overflow_address), profile.addressInputLayout.getError());
        assertEquals(profile.getString(R.string.error_msg_empty_occupation), profile.occupationInputLayout.getError());
        assertEquals(profile.getString(R.string.error_msg_invalid_phone_number), profile.phoneNumberInputLayout.getError());
        assertEquals(profile.getString(R.string.error_msg_empty_dob), profile.dobInputLayout.getError());
        // The save button stays visible, so the screen is still in edit mode, and the stored name
        // is unchanged, so nothing was sent.
        assertEquals(View.VISIBLE, profile.saveBtn.getVisibility());
        assertEquals("Member MES-1001", stored().getName());

        profile.discardBtn.performClick();
        assertEquals("Member MES-1001", App.text(profile.userNameInputLayout.getEditText()));
        // Discard restores the stored name and also clears the field's error.
        assertEquals(null, profile.userNameInputLayout.getError());
    }

    @Test
    public void refusedUpdateShowsTheErrorAndStaysInEditMode() {
        // Resetting after login drops the session, so the save is refused. The test waits for the
        // upload dialog to close and then idles the looper so the snackbar appears.
        App.resetBackend();
        profile.editBtn.performClick();
        App.type(profile.userNameInputLayout, "Daw Aye Aye");

        profile.saveBtn.performClick();
        App.waitUntil(() -> !profile.uploadDialog.isShowing());
        ShadowLooper.idleMainLooper();

        TextView snackbar = profile.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(profile.getString(R.string.error_msg_login_update_user_data), App.text(snackbar));
        assertEquals(View.VISIBLE, profile.saveBtn.getVisibility());
    }

    @Test
    public void picksCropsAndUploadsANewPhoto() throws Exception {
        String oldPhoto = stored().getPhotoUrl();
        profile.editBtn.performClick();
        profile.profileImagePickerOverLay.performClick();
        ShadowActivity screen = Shadows.shadowOf(profile);
        // The first click only asks for storage permission. The test grants it on the shadow
        // application and then delivers the permission result to the screen by hand.
        assertEquals(15, screen.getLastRequestedPermission().requestCode);
        Shadows.shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        profile.onRequestPermissionsResult(15, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});

        ShadowActivity.IntentForResult picker = screen.getNextStartedActivityForResult();
        assertEquals(1001, picker.requestCode);
        // A real 200 by 120 PNG is written to the cache, so the picked URI points at a readable
        // image for the cropper.
        File picked = new File(profile.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Handing the picked URI back as the picker's result makes the screen start the cropper
        // with request code 203.
        screen.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult cropper = screen.getNextStartedActivityForResult();
        assertEquals(203, cropper.requestCode);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropper.intent).create().get();
        // The cropper is only created, and the result code and intent it has set by then are fed
        // back to the profile screen.
        screen.receiveResult(cropper.intent, Shadows.shadowOf(crop).getResultCode(), Shadows.shadowOf(crop).getResultIntent());
        // The cropped file held in pendingUser is the one whose bytes are compared with the
        // uploaded photo below.
        File cropped = profile.pendingUser.getProfilePhoto();

        profile.saveBtn.performClick();
        App.waitUntil(() -> profile.saveBtn.getVisibility() == View.GONE);

        String newPhoto = stored().getPhotoUrl();
        assertNotEquals(oldPhoto, newPhoto);
        // The new photo URL is downloaded with OkHttp, and its bytes must equal the cropped
        // file's, showing the cropped image is what was uploaded.
        try (okhttp3.Response served = new OkHttpClient().newCall(new Request.Builder().url(newPhoto).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(cropped.toPath()), served.body().bytes());
        }
        ProfileActivity reopened = Robolectric.buildActivity(ProfileActivity.class, ProfileActivity.createIntent(profile)).setup().get();
        // A newly built screen picks up the new URL from the stored profile.
        assertEquals(newPhoto, reopened.photoUrl);
    }

    @Test
    public void subscriptionButtonOpensTheMembershipScreen() {
        profile.subscriptionBtn.performClick();

        assertTrue(App.next(profile) instanceof SubscriptionActivity);
    }

    /** What the backend stand-in holds for the logged-in member, asked through the app's own service. */
    static UserVO stored() {
        YEAPP app = (YEAPP) RuntimeEnvironment.getApplication();
        // blockingFirst waits for the service's first emission, so the read is synchronous inside
        // the test.
        return app.getAppComponent().homeProfileServiceProvider.get().getProfile().blockingFirst().getUserVO();
    }
}
