/*
 * Shows the signed-in user's profile in a nav-drawer screen and lets the user edit it. A
 * ProfileViewModel pushes data back into the views through LiveData streams. The saveStatus flag
 * switches the screen between read-only and edit mode. Edits are staged on pendingUser, and the
 * save button shows the upload dialog and calls loadWithNetworkCheck; loadContent is the override
 * that hands pendingUser to updateProfile. A new photo goes through the storage permission check,
 * the gallery pick and the crop screen, and the resulting File is staged on pendingUser until the
 * next save.
 */
package com.braveza.activities.drawerActivities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.braveza.R;
import com.braveza.YEAPP;
import com.braveza.activities.SubscriptionActivity;
import com.braveza.vos.ErrorVO;
import com.braveza.vos.profile.UserVO;

import app.ui.base.BaseActivity;
import app.callbacks.ProfileErrorCallback;
import app.callbacks.ProfileSuccessCallback;
import app.di.ApplicationComponent;
import app.core.utils.DatePickerFragment;
import app.prefs.PreferenceKeys;
import app.core.utils.FileUtils;
import app.core.utils.PermissionUtils;
import app.core.utils.ProfileViewCallbacks;
import app.core.utils.ViewHelper;
import app.home.viewmodels.ProfileViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * onNavigationItemSelected only returns false, so drawer navigation is handled by
 * onNavItemClicked; the remaining interfaces receive date picks, permission steps and per-field
 * validation results.
 */
public class ProfileActivity
        extends BaseActivity<ProfileViewModel>
        implements
        DatePickerDialog.OnDateSetListener,
        ProfileViewCallbacks,
        ProfileSuccessCallback,
        ProfileErrorCallback,
        NavigationView.OnNavigationItemSelectedListener   //navigation listener
{
    /**
     * Last non-null user from getUser; null until the first one arrives, which is why the discard
     * path checks it before refilling the form.
     */
    public UserVO user;
    /**
     * Remote photo URL, taken from the loaded user and replaced by each getMessage value; the save
     * handler copies it into pendingUser, and it starts empty rather than null.
     */
    public String photoUrl = "";
    public Toolbar toolbar;
    public ImageButton navBtn;
    public ImageButton saveBtn;
    public ImageButton discardBtn;
    public ImageButton editBtn;
    public ImageView imageEditSignIv;
    public TextInputLayout userNameInputLayout;
    public TextInputLayout addressInputLayout;
    public TextInputLayout occupationInputLayout;
    public TextInputLayout phoneNumberInputLayout;
    public TextInputLayout dobInputLayout;
    public ImageView profileImagePicker;
    public View profileImagePickerOverLay;
    public CardView profileImagePickerLayout;
    public ConstraintLayout profileEditRootLayout;
    public TextView profileErrorTv;
    public TextView subscriptionBtn;
    public NavigationView navigationView;
    public DrawerLayout drawer;

    public DialogFragment datePickerFragment;
    /**
     * Created once per activity; each save overwrites its text fields but never its profile photo,
     * so a File staged by onActivityResult stays on it across later saves.
     */
    public UserVO pendingUser = new UserVO();
    /**
     * Progress dialog for a save; it is built at the end of onCreate and dismissed by the update,
     * message and load-error streams and after a crop result.
     */
    public AlertDialog uploadDialog;


    public static Intent createIntent(Context context) {
        return new Intent(context, ProfileActivity.class);
    }

    /**
     * viewModelFactory and prefs are assigned before super.onCreate, so they are already set when
     * the base class runs its own onCreate.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
                                                        //injecting view model factory and other  when parent of super is called
        ApplicationComponent component =
                ((YEAPP) getApplicationContext()).getAppComponent();
        viewModelFactory = component.viewModelFactoryProvider.get();
        prefs = component.preferencesProvider.get();
        component.fragmentInjector();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        // ButterKnife.bind assigns the view fields through ProfileActivity_ViewBinding, so it must
        // follow setContentView and precede any use of those fields below.
        ButterKnife.bind(this);
        drawerState = 3;
        // Start in read-only mode; the saveStatus observer registered below applies the matching
        // button and input state when it first receives this value.
        viewModel.getSaveStatus().setValue(false);


        //nav drawer
        setupNavDrawer(toolbar, drawer, navigationView, navBtn, this);

        // Date of birth picker
        datePickerFragment = new DatePickerFragment(this);
        datePickerFragment.setCancelable(true);


        // Init Image picking view
        int imgSize = BaseActivity.getScaledWidth(this, .35);
        // Height and width get the same value, so the photo card is square.
        profileImagePickerLayout.getLayoutParams().height = imgSize;
        profileImagePickerLayout.getLayoutParams().width = imgSize;


        clearErrors();

        // This activity is passed as the callback target for the permission outcome; a direct
        // request uses code 15, which onRequestPermissionsResult checks before calling pickImage.
        profileImagePickerOverLay.setOnClickListener(view -> PermissionUtils.checkPermission(ProfileActivity.this,
                                                                         Manifest.permission.READ_EXTERNAL_STORAGE, this));
        // The getUser observer is attached after this call but still receives the latest user,
        // because LiveData hands its current value to an observer once it becomes active.
        viewModel.publishCurrentUser();

        highlightNavItem(drawer, R.id.nav_account);

        viewModel.getUser().observe(this, userFound -> {
            if (userFound != null) {
                user = userFound;

                // Populate the fields
                populateFields(user);

                // Keeps the saved URL so a save without a new upload sends the existing photo URL
                // back unchanged.
                photoUrl = user.getPhotoUrl();
                // change nav drawer Image if there is any corresponding change
                bindNavHeader(navigationView, drawer);
            }
        });

        /*
         *   On Edit/Save mode
         * */
        editBtn.setOnClickListener(view -> viewModel.getSaveStatus().setValue(true));
        // Clears old field errors, then builds pendingUser from the five inputs plus values the
        // form does not edit: gender and mesId from the loaded user, email from preferences and
        // photoUrl from the field.
        saveBtn.setOnClickListener(view -> {
            clearErrors();
            String userName = userNameInputLayout.getEditText().getText().toString();
            String occupation = occupationInputLayout.getEditText().getText().toString();
            String phone = phoneNumberInputLayout.getEditText().getText().toString();
            String address = addressInputLayout.getEditText().getText().toString();
            String dob = dobInputLayout.getEditText().getText().toString();

            pendingUser.setOccupation(occupation);
            pendingUser.setGender(user.getGender());
            pendingUser.setPhone(phone);
            pendingUser.setName(userName);
            pendingUser.setMesId(user.getMesId());
            pendingUser.setPhotoUrl(photoUrl);
            pendingUser.setEmail(prefs.getString(PreferenceKeys.Keys.USER_EMAIL));
            pendingUser.setAddress(address);
            pendingUser.setDob(dob);
            // The dialog is sized to 40% of the screen width and height.
            showDialog(uploadDialog, BaseActivity.getScaledWidth(this, 0.4),
                       BaseActivity.getScaledHeight(this, 0.4));
            // The update itself runs in loadContent; the root layout is what this base-class call
            // receives.
            loadWithNetworkCheck(profileEditRootLayout, null);

        });
        // Discarding only flips the flag; the saveStatus observer refills the inputs from user and
        // clears errors.
        discardBtn.setOnClickListener(view -> viewModel.getSaveStatus().setValue(false));

            /* *
            *       SUBSCRIPTION LAUNCH BUTTON
            *   */

            subscriptionBtn.setOnClickListener(view -> { startActivity(SubscriptionActivity.createIntent(this));});
        ViewHelper.setClickableViews(subscriptionBtn);


        // The only place that applies the mode: true shows save and discard, hides nav and edit,
        // and enables the inputs and the picker; false reverses all of that.
        viewModel.getSaveStatus().observe(this, saving -> {

            // change UI elements visibility
            if (saving) {
                saveBtn.setVisibility(View.VISIBLE);
                discardBtn.setVisibility(View.VISIBLE);
                navBtn.setVisibility(View.GONE);
                editBtn.setVisibility(View.GONE);
            } else {
                saveBtn.setVisibility(View.GONE);
                discardBtn.setVisibility(View.GONE);
                navBtn.setVisibility(View.VISIBLE);
                editBtn.setVisibility(View.VISIBLE);

                // If discarded changes; nothing to refill before the user has loaded
                if (user != null) populateFields(user);
                clearErrors();
            }

            // change Activity State to editing
            userNameInputLayout.getEditText().setEnabled(saving);
            addressInputLayout.getEditText().setEnabled(saving);
            occupationInputLayout.getEditText().setEnabled(saving);
            phoneNumberInputLayout.getEditText().setEnabled(saving);
            dobInputLayout.getEditText().setEnabled(saving);
            profileImagePicker.setEnabled(saving);
            profileImagePickerOverLay.setEnabled(saving);
            // INVISIBLE rather than GONE keeps the sign's layout space, so the picker does not
            // shift between modes.
            imageEditSignIv.setVisibility(saving ? View.VISIBLE : View.INVISIBLE);
        });

        // Open the date picker when the date of birth field is clicked
        dobInputLayout.getEditText().setOnClickListener(view -> {
            datePickerFragment.show(getSupportFragmentManager(),
                                    getString(R.string.title_msg_choose_dob));
        });

        // The dialog is dismissed first for every result type, so a failed or unknown result never
        // leaves it on screen.
        viewModel.getUpdateError().observe(this, vo -> {
            uploadDialog.dismiss();

            // ERROR shows the error, POSITIVE confirms the update; any other type only dismisses
            // the dialog.
            switch (vo.getErrorType()) {
                case ERROR:
                    // An ERROR whose message is empty is dropped silently.
                    if(!getErrorMessage(vo).equals("")) {
                        showErrorSnackbar(profileEditRootLayout, vo, getString(R.string.btn_msg_ok));
                    }
                    break;
                case POSITIVE:
                    showToast(this, getString(R.string.toast_msg_profile_updated), R.layout.toast_custom_view_notice, Toast.LENGTH_LONG);
                    // Returning to read-only mode also makes the observer repopulate the inputs
                    // from user.
                    viewModel.getSaveStatus().setValue(false);
                    break;
            }
        });


        // Each value from getMessage becomes photoUrl, which the next save copies into
        // pendingUser.
        viewModel.getMessage().observe(this, photoUrl -> {
            this.photoUrl = photoUrl;

            if(uploadDialog!=null)
                uploadDialog.dismiss();
        });

        // On a load error the picker falls back to the placeholder photo; a snackbar appears only
        // when the type is ERROR.
        viewModel.getLoadError().observe(this, vo -> {
            if(uploadDialog!=null)
                uploadDialog.dismiss();

            if (vo.getErrorType() == ErrorVO.TYPE.ERROR) {
                showErrorSnackbar(profileEditRootLayout, vo, getString(R.string.btn_msg_ok));
            }
            Glide.with(profileImagePicker)
                    .load(R.drawable.dummy_photo)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                    .into(profileImagePicker);
        });

        // Image upload progress dialog
        final LayoutInflater inflater = getLayoutInflater();

        final View dialogLayout = inflater.inflate(R.layout.layout_dialog_image_upload, null);
         // The null check keeps a single dialog instance for the activity.
         if(uploadDialog==null)
             uploadDialog = createDialog(this,
                                         inflateView(R.layout.layout_dialog_image_upload),
                                         Gravity.CENTER,
                                         false);
    }

    @Override public void logout() {
        super.logout();
    }

    /**
     * Uses the factory injected at the top of onCreate; ViewModelProviders returns the same
     * instance for this activity across configuration changes.
     */
    @Override public ProfileViewModel createViewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(ProfileViewModel.class);
    }


    /*
    * Target Methods
    * */
    @Override public void onNetworkError() {
    }

    @Override public void onErrorActionClicked() {
    }

    /*
    *   Profile Callbacks
    * */

    public void clearErrors() {
        // Undoes every marker the show*Error callbacks can set: the photo error text, the red
        // picker background and the five input errors.
        profileErrorTv.setVisibility(View.GONE);
        profileImagePicker.setBackground(getResources().getDrawable(
                R.drawable.imagepicker_bg_white));
        userNameInputLayout.setError(null);
        addressInputLayout.setError(null);
        occupationInputLayout.setError(null);
        phoneNumberInputLayout.setError(null);
        dobInputLayout.setError(null);
    }

    /**
     * Used both when the user loads and when edits are discarded; Glide shows dummy_photo until
     * the URL loads, with 30 px rounded corners.
     */
    public final void populateFields(UserVO user) {
        // Populate the fields
        userNameInputLayout.getEditText().setText(user.getName());
        addressInputLayout.getEditText().setText(user.getAddress());
        occupationInputLayout.getEditText().setText(user.getOccupation());
        phoneNumberInputLayout.getEditText().setText(user.getPhone());
        dobInputLayout.getEditText().setText(user.getDob());



        Glide.with(profileImagePicker)
                .load(user.getPhotoUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)).placeholder(R.drawable.dummy_photo))
                .into(profileImagePicker);
    }

    /**
     * Like the other field callbacks, only an ERROR type marks the field; any other type leaves
     * existing errors until clearErrors runs.
     */
    @Override public void showAddressError(ErrorVO error) {
        if (error.getErrorType() == ErrorVO.TYPE.ERROR) addressInputLayout.setError(getErrorMessage(error));
    }

    @Override public void showEmailError(ErrorVO error) {
    }

    @Override public void showGenderError(ErrorVO error) {
    }

    /**
     * The photo error has no message of its own; it switches the picker background and shows the
     * fixed error text view.
     */
    @Override public void showProfilePictureError(ErrorVO error) {
        if (error.getErrorType() == ErrorVO.TYPE.ERROR) {
            profileImagePicker.setBackground(getResources().getDrawable(R.drawable.imagepicker_bg_white_error));
            profileErrorTv.setVisibility(View.VISIBLE);
        }
    }

    @Override public void showUsernameError(ErrorVO error) {
        if (error.getErrorType() == ErrorVO.TYPE.ERROR) userNameInputLayout.setError(getErrorMessage(error));
    }

    @Override public void showDobError(ErrorVO error) {
        if (error.getErrorType() == ErrorVO.TYPE.ERROR) dobInputLayout.setError(getErrorMessage(error));
    }

    @Override public void showOccupationError(ErrorVO error) {
        if (error.getErrorType() == ErrorVO.TYPE.ERROR) occupationInputLayout.setError(getErrorMessage(error));
    }

    /**
     * Sets the phone field error in the same way as the other field callbacks.
     */
    @Override public void setPhoneNumberValid(ErrorVO error) {
        if (error.getErrorType() == ErrorVO.TYPE.ERROR) phoneNumberInputLayout.setError(getErrorMessage(error));
    }

    /**
     * Request code 15 must match the check in onRequestPermissionsResult, or a grant would not
     * lead to pickImage.
     */
    @Override public void requestStoragePermission() {
        ActivityCompat.requestPermissions(this,
                                          new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                          15);
    }

    @Override public void pickImage() { super.pickImage(); }

    /**
     * The rationale path asks again at once with the same code 15 and shows no explanation first.
     */
    @Override public void requestStoragePermissionRationale() { ActivityCompat.requestPermissions(this,
                                                                                                  new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                                                                                  15); }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer; otherwise it goes to home through openHome rather than just
        // finishing this screen.
        if (drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawer(GravityCompat.START);
        else
            openHome();
    }

    /*
    *    Success Callback...
    * */
    @Override public void showPasswordError(ErrorVO error) {
    }

    @Override public void showConfirmPasswordError(ErrorVO error) {
    }

    /*
        Date of birth chosen in the picker
    * */
    @Override public void onDateSet(DatePicker datePicker, int yyyy, int month, int day) {
        // DatePicker and Calendar both count months from zero, so month passes through unchanged;
        // for example 1990, 0, 5 becomes 1990-01-05.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, yyyy);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);

        // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String chosenDate = sdf.format(cal.getTime());
        dobInputLayout.getEditText().setText(chosenDate);
    }

    @Override public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }


    /*
   *  Inflate nav items click
   * */
    @SuppressLint("NonConstantResourceId")
    public void onNavItemClicked(View view) {
        // nav_account only closes the drawer because this screen is already shown; settings, news
        // and jobs start their screen and finish this one; goToMyJobsBtn and nav_my_jobs both call
        // openMyJobs; every branch closes the drawer.
        switch (view.getId()) {
            case R.id.nav_account:
                drawer.closeDrawer(GravityCompat.START);
                break;
            case R.id.nav_settings:
                startActivity(SettingsActivity.newIntent(this));
                finish();
                drawer.closeDrawer(GravityCompat.START);
                break;
            case R.id.nav_news:
                startActivity(ArticleActivity.newIntent(this));
                finish();
                drawer.closeDrawer(GravityCompat.START);
                break;
            case R.id.goToMyJobsBtn:
                openMyJobs();
                drawer.closeDrawer(GravityCompat.START);
                break;
            case R.id.nav_jobs:
                startActivity(JobsActivity.createIntent(this));
                finish();
                drawer.closeDrawer(GravityCompat.START);
                break;
            case R.id.nav_home:
                openHome();
                drawer.closeDrawer(GravityCompat.START);
                break;
            case R.id.nav_help:
                openHelp();
                drawer.closeDrawer(GravityCompat.START);
                break;
            case R.id.nav_my_jobs:
                openMyJobs();
                drawer.closeDrawer(GravityCompat.START);
                break;
            default:
                drawer.closeDrawer(GravityCompat.START);
        }
    }

    /*
   *  On permission Resultant....
   * */
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 15) {
            // The grant arrays can be empty when the request is interrupted, so the length check
            // comes before reading the first result.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImage();
            } else {
                showErrorSnackbar(profileEditRootLayout,
                                  new ErrorVO(getString(R.string.snackbar_msg_error_in_pick_img),
                                              ErrorVO.TYPE.ERROR),
                                  getString(R.string.btn_msg_ok));
            }
        }
    }

    /*
    * Lefecycle methods
    * */

    @Override public void onResume() {
        super.onResume();
    }

    @Override
    @SuppressLint("CheckResult")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001: image picked, 203: crop screen result
        if (requestCode == GALLERY_PICTURE && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                final Uri pickedImageUri = data.getData();
                // The crop is fixed to a 1:1 rectangle with a minimum crop window of 400 by 1000.
                CropImageOptions cropImageOptions = new CropImageOptions();
                cropImageOptions.cropShape = CropImageView.CropShape.RECTANGLE;
                cropImageOptions.minCropWindowWidth = 400;
                cropImageOptions.minCropWindowHeight = 1000;
                cropImageOptions.aspectRatioX = 1;
                cropImageOptions.aspectRatioY = 1;
                cropImageOptions.fixAspectRatio = true;
                cropImageOptions.validate();
                cropImageOptions.validate();
                Intent cropIntent = new Intent();
                cropIntent.setClass(ProfileActivity.this, CropImageActivity.class);
                Bundle bundle = new Bundle();
                // The source URI and options go into a bundle stored under
                // CROP_IMAGE_EXTRA_BUNDLE, and that intent targets CropImageActivity directly.
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", pickedImageUri);
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions);
                cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);

                startActivityForResult(cropIntent, 203);
            } else {
                // A successful pick that returns no URI is reported as an error.
                ErrorVO error = new ErrorVO(getString(R.string.error_msg_image_crop_failed),
                                            ErrorVO.TYPE.ERROR);
                showErrorSnackbar(profileEditRootLayout, error, getString(R.string.btn_msg_ok));
            }
        } else if (requestCode == 203) {
            CropImage.ActivityResult result = null;

            if (data != null) {
                // With no data, result stays null.
                result = data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            }

            if (resultCode == RESULT_OK) {
                // The cropped image is shown at once from its local URI, before any upload.
                Glide.with(profileImagePicker)
                        .load(result.getUri())
                        .apply(RequestOptions
                                   .centerCropTransform()
                                   .dontAnimate()
                                   .transform(new RoundedCorners(10))
                                   .placeholder(R.drawable.dummy_photo))
                        .into(profileImagePicker);

                // Resolve source uri to file path and get file
                String path = FileUtils.getPath(ProfileActivity.this, result.getUri());

                File file;
                // When FileUtils returns the marker msf, the content is copied from the content
                // resolver into a file in the cache directory instead of being opened by path.
                if (path.equals("msf")) {
                    Log.e("FetchPath", "file directory : \"temp\" "
                            + getContentResolver().getType(result.getUri()).split("/")[1] + "");

                    File outputDir = getCacheDir();
                    File outputFile = null;
                    InputStream inputStream = null;
                    FileOutputStream fileOutputStream = null;
                    final int buffer_size = 4096;
                    byte[] bytes = new byte[buffer_size];

                    Cursor returnCursor =
                            getContentResolver().query(result.getUri(), null,
                                                       null, null, null);
                    int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    returnCursor.moveToFirst();
                    String fileName = returnCursor.getString(nameIndex);
                    returnCursor.close();
                    // getName keeps only the last path part, so a display name of ../x.jpg becomes
                    // x.jpg; empty, dot and dot-dot fall back to unknownFile, so the file always
                    // lands directly in the cache directory.
                    if (fileName == null) fileName = "unknownFile";
                    fileName = new File(fileName).getName();
                    if (fileName.isEmpty() || fileName.equals(".") || fileName.equals("..")) fileName = "unknownFile";

                    outputFile = new File(outputDir, fileName);
                    try {
                        inputStream = getContentResolver().openInputStream(result.getUri());
                        fileOutputStream = new FileOutputStream(outputFile);
                        int read;
                        // The copy uses a 4096-byte buffer and writes only the count each read
                        // returns; the loop ends when read returns -1.
                        while ((read = inputStream.read(bytes)) != -1) {
                            fileOutputStream.write(bytes, 0, read);
                        }
                        fileOutputStream.flush();
                        Log.e("FetchPath", "Returned with File(msf:)");
                        // file is assigned only after the whole stream has been copied and
                        // flushed. On an IOException it stays null, pendingUser gets a null photo
                        // file and the error shows in a snackbar.
                        file = outputFile;
                    } catch (IOException exception) {
                        Log.e("FetchPath", "Error in getting file" + exception.getLocalizedMessage());
                        file = null;
                        showErrorSnackbar(this.profileEditRootLayout, new ErrorVO(exception.toString(), ErrorVO.TYPE.ERROR),
                                          getString(R.string.btn_msg_ok));
                    }
                } else {
                    Log.e("FetchPath", "Returned with File(" + path + ")");
                    // Any other returned path is used directly as the file location.
                    file = new File(path);
                }

                // The photo is only staged on pendingUser here. loadContent is what passes
                // pendingUser to updateProfile.
                this.pendingUser.setProfilePhoto(file);
            } else if (resultCode == 204) {
                // crop screen reported an error
                showErrorSnackbar(this.profileEditRootLayout,
                                  new ErrorVO(result.getError().toString(), ErrorVO.TYPE.ERROR),
                                  getString(R.string.btn_msg_ok));
            }
            // Any crop outcome dismisses a still-showing upload dialog.
            if (uploadDialog!=null && uploadDialog.isShowing())
                uploadDialog.dismiss();
        } else if (resultCode == RESULT_CANCELED) {
            // Reached when the result is cancelled for any request code other than 203, including
            // a cancelled gallery pick.
            showErrorSnackbar(profileEditRootLayout, new ErrorVO(getString(R.string.error_msg_image_pick_cancelled),
                                                                 ErrorVO.TYPE.ERROR),
                              getString(R.string.btn_msg_ok));
        }
    }


    @Override public void openAppSettings() { super.openAppSettings(); }
    /**
     * The root layout is what this screen gives the base class as its menu button.
     */
    @Override public View getMenuButton() { return profileEditRootLayout; }
    /**
     * pendingUser is passed with this activity for both callback parameters, so field errors come
     * back through the show*Error methods.
     */
    @Override public void loadContent() {
        viewModel.updateProfile(this.pendingUser, this, this);
    }
}
