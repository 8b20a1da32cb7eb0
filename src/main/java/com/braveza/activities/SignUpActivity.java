/*
 * Drives a three-step registration wizard. All three fragments are added to one container once,
 * and showStep then shows one and hides the others while keeping currentStep and the step-button
 * colours in line. The Next button asks the visible fragment to submit, which answers with
 * onStepCompleted (copy its data into the shared form and advance) or onStepFailed. After step
 * three, loadContent merges the form and calls the view model's register. The observed result
 * either routes on to home or payment and clears the task, or shows an error snackbar. A picked
 * gallery picture is copied to a cache file and published through the view model's profile image.
 */
package com.braveza.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.braveza.R;
import com.braveza.YEAPP;
import com.braveza.activities.drawerActivities.HomeActivity;
import com.braveza.vos.ErrorVO;
import com.braveza.vos.ImageVO;
import com.braveza.vos.SignUpStepOneVO;
import com.braveza.vos.SignUpVO;

import app.databinding.SignUpBindingImpl;
import app.di.ApplicationComponent;
import app.fragments.BaseActionFragment;
import app.fragments.SignUpStepOneFragment;
import app.fragments.SignUpStepThreeFragment;
import app.fragments.SignUpStepTwoFragment;
import app.home.viewmodels.SignUpViewModel;
import app.prefs.PreferenceKeys;
import app.ui.base.BaseActivity;
import support.outline.TextBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Sign-up in three steps, each a fragment in frameContainer: the MES id check, the account
 * (username, email, password, photo) and the member's details. A step reports through
 * onStepCompleted / onStepFailed; after the third, the merged form is sent to v1/register, and the
 * new member goes on as after login.
 */
public class SignUpActivity extends BaseActivity<SignUpViewModel> {

    public static final String EXTRA_FROM_PAYMENT = "fromPayment";

    public SignUpBindingImpl binding;
    /** The three steps' data, merged and sent once the last step passes. */
    public SignUpVO form = new SignUpVO();
    public SignUpStepOneFragment stepOneFragment;
    public SignUpStepTwoFragment stepTwoFragment;
    public SignUpStepThreeFragment stepThreeFragment;
    /** 1 to 3, the step on screen. */
    public int currentStep = 1;
    /**
     * Created on the first send and reused on later attempts; dismissed when a result arrives and
     * in onStop.
     */
    public AlertDialog registerDialog;

    /**
     * The flag is kept as an extra only; login, the one caller, passes false.
     */
    public static Intent newIntent(Context context, boolean fromPayment) {
        return new Intent(context, SignUpActivity.class).putExtra(EXTRA_FROM_PAYMENT, fromPayment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The factory and prefs are assigned before super.onCreate. createViewModel reads
        // viewModelFactory, so it must be set before the view model is made.
        ApplicationComponent prodComponent =
                ((YEAPP) getApplicationContext()).getAppComponent();
        viewModelFactory = prodComponent.viewModelFactoryProvider.get();
        prefs = prodComponent.preferencesProvider.get();
        prodComponent.fragmentInjector();

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Step two's picker opens the gallery; its view exists only once the fragment made it.
        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment fragment, View view, Bundle state) {
                // The callback is registered before any fragment is added, so it also catches a
                // step-two view rebuilt after recreation. The false flag leaves nested child
                // fragments out.
                if (fragment instanceof SignUpStepTwoFragment) {
                    ((SignUpStepTwoFragment) fragment).binding.profileImageView.setOnClickListener(v -> pickImage());
                }
            }
        }, false);
        // After a recreation, the manager restores the tagged fragments, so they are looked up
        // first. New ones are made only when step one is missing.
        stepOneFragment = (SignUpStepOneFragment) fragmentManager.findFragmentByTag("step1");
        stepTwoFragment = (SignUpStepTwoFragment) fragmentManager.findFragmentByTag("step2");
        stepThreeFragment = (SignUpStepThreeFragment) fragmentManager.findFragmentByTag("step3");
        if (stepOneFragment == null) {
            // All three stay added, so each keeps its input while another step is shown.
            stepOneFragment = new SignUpStepOneFragment();
            stepTwoFragment = new SignUpStepTwoFragment();
            stepThreeFragment = new SignUpStepThreeFragment();
            // commitNow, not commit, so the fragments are added before showStep shows and hides
            // them in its own transaction.
            fragmentManager.beginTransaction()
                    .add(R.id.frameContainer, stepOneFragment, "step1")
                    .add(R.id.frameContainer, stepTwoFragment, "step2")
                    .add(R.id.frameContainer, stepThreeFragment, "step3")
                    .commitNow();
        }
        // This runs on every create, so a recreated activity returns to step one.
        showStep(1);

        // The visible step validates itself; this button never advances the wizard on its own.
        binding.signUpNextBtn.setOnClickListener(v -> currentFragment().submit());
        // Back walks one step back before it leaves the screen.
        binding.signUpBackBtn.setOnClickListener(v -> onBackPressed());

        // Runs for each register result. The dialog is dismissed first in either branch.
        viewModel.getRegisterResult().observe(this, vo -> {
            dismissDialog(registerDialog);
            if (vo.getErrorType() == ErrorVO.TYPE.POSITIVE) {
                showToast(this, getErrorMessage(vo), R.layout.toast_custom_view, Toast.LENGTH_LONG);
                // A new component picks up the session token the registration stored.
                ((YEAPP) getApplicationContext()).resetAppComponent();
                // A member who is already active goes home; anyone else goes to the payment screen
                // with "default" as its argument.
                boolean isActive = prefs.getBoolean(PreferenceKeys.PrefKey.IS_ACTIVE);
                startActivity(isActive ?
                        HomeActivity.newIntent(this) : PaymentActivity.createIntent(this, "default"));
                // finishAffinity removes login and sign-up from the back stack, so back from the
                // next screen does not return here.
                finishAffinity();
            } else {
                showErrorSnackbar(binding.getRoot(), vo, getString(R.string.btn_msg_ok));
            }
        });
    }

    public SignUpViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public SignUpViewModel createViewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(SignUpViewModel.class);
    }

    /**
     * Keeps the step's data in the form and moves on; after step three the form is sent.
     */
    public void onStepCompleted(int step) {
        hideKeyboardSafely();
        if (step == 1) {
            // Filled on the check's success only: step one's Next does not check the id again.
            if (form.getStepOneVO() == null) {
                // Reuses the fragment's own stepOneData object and adds the id typed in the field
                // and the member id from the check.
                SignUpStepOneVO stepOne = stepOneFragment.stepOneData;
                stepOne.setMESID(TextBuilder.textOf(stepOneFragment.binding.mesUserIdInputLayout));
                stepOne.setMesMemberID(stepOneFragment.memberId);
                form.setStepOneVO(stepOne);
            }
            showStep(2);
        } else if (step == 2) {
            // Runs on every pass through step two, so re-submitting after going back fills the
            // form again.
            stepTwoFragment.fillStepTwo(form);
            showStep(3);
        } else {
            stepThreeFragment.fillStepThree(form);
            loadWithNetworkCheck(binding.getRoot(), null);
        }
    }

    public void onStepFailed(int step) {
        // Only the step's button takes the error colour; the step stays on screen, and the next
        // showStep resets the colour.
        stepButton(step).setColorFilter(ContextCompat.getColor(this, R.color.error));
    }

    /**
     * Drops the chosen photo: step two shows its photo error until another one is picked.
     */
    public void removeProfilePhoto() {
        stepTwoFragment.binding.profileImageView.setImageDrawable(null);
        stepTwoFragment.binding.overlayView.setVisibility(View.GONE);
        viewModel.getProfileImage().setValue(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick and a result without a content URI.
        if (requestCode != GALLERY_PICTURE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The picked picture is copied into the cache, as register uploads a file; a new name each
        // time, so that the preview does not come from an earlier pick.
        File photo;
        try {
            photo = File.createTempFile("sign_up_photo", ".png", getCacheDir());
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(photo)) {
                // ContentResolver may return null here; that case takes the same path as a read
                // error.
                if (in == null) {
                    throw new IOException("The picked picture cannot be read.");
                }
                // Copies in 4096-byte chunks until read returns -1. For a 10,000-byte picture,
                // that is writes of 4096, 4096 and 1808 bytes.
                byte[] buffer = new byte[4096];
                for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (IOException e) {
            // On failure the image is cleared, so step two does not keep an earlier pick.
            viewModel.getProfileImage().setValue(null);
            return;
        }
        // The image is published only after try-with-resources has closed both streams, so
        // observers see the fully written file.
        viewModel.getProfileImage().setValue(new ImageVO(photo));
        // Over the photo, a tap removes it.
        stepTwoFragment.binding.overlayView.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadContent() {
        SignUpVO regData = form.mergeData();
        // A null merge stops the send before any dialog is shown.
        if (regData == null) {
            return;
        }
        if (registerDialog == null) {
            registerDialog = createLoginDialog(getString(R.string.title_dialog_signing_up));
        }
        showDialog(registerDialog, getScaledWidth(this, 0.4f), WindowManager.LayoutParams.WRAP_CONTENT);
        viewModel.register(regData);
    }

    @Override
    public void onBackPressed() {
        // The back key and the on-screen back button both step back within the wizard; only on
        // step one does the activity close.
        if (currentStep > 1) {
            showStep(currentStep - 1);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onNetworkError() {
    }

    @Override
    public void onErrorActionClicked() {
    }

    @Override
    public View getMenuButton() {
        return binding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A dialog still open when the screen stops is dismissed here; the result observer also
        // dismisses it.
        dismissDialog(registerDialog);
    }

    /**
     * Shows one step and colours the step buttons: done green, current primary, later neutral.
     * Step one's Next works only once its id has passed the check.
     */
    public void showStep(int step) {
        // Set first, because currentFragment and onBackPressed read it.
        currentStep = step;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // All three fragments are handled in one transaction, so exactly one is visible after the
        // commit.
        for (int i = 1; i <= 3; i++) {
            Fragment fragment = stepFragment(i);
            if (i == step) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            // For step 2, button 1 is green, button 2 primary and button 3 neutral. This also
            // replaces any error colour set by onStepFailed.
            int color = i < step ? R.color.green : i == step ? R.color.colorPrimary : R.color.neutral;
            stepButton(i).setColorFilter(ContextCompat.getColor(this, color));
        }
        transaction.commit();
        // On steps two and three, Next is always enabled.
        binding.signUpNextBtn.setEnabled(step != 1 || form.getStepOneVO() != null);
    }

    public BaseActionFragment currentFragment() {
        return stepFragment(currentStep);
    }

    public BaseActionFragment stepFragment(int step) {
        // Any number other than 1 or 2 maps to step three.
        return step == 1 ? stepOneFragment : step == 2 ? stepTwoFragment : stepThreeFragment;
    }

    public ImageButton stepButton(int step) {
        // As in stepFragment, any number other than 1 or 2 gives the third button.
        return step == 1 ? binding.stepOneButton : step == 2 ? binding.stepTwoButton : binding.stepThreeButton;
    }
}
