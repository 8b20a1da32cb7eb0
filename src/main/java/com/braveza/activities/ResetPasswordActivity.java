/*
 * Lets a signed-in user change their password. A button click copies the three input fields into
 * the shared PasswordVO, shows a wait dialog and starts loadWithNetworkCheck. loadContent then
 * sends the PasswordVO to the view model, passing this activity as the AccountView that receives
 * field errors. The change-result observer dismisses the dialog, maps errors to fields or
 * snackbars, and on success logs out and restarts at the login screen.
 */
package com.braveza.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.braveza.R;
import com.braveza.YEAPP;
import com.braveza.vos.ErrorVO;
import com.braveza.vos.PasswordVO;

import app.ui.base.BaseActivity;
import app.callbacks.AccountView;
import app.di.ApplicationComponent;
import app.home.viewmodels.PasswordViewModel;

public class ResetPasswordActivity extends BaseActivity<PasswordViewModel> implements AccountView {

    /**
     * One instance is reused for every attempt; each click overwrites all three values before the
     * request.
     */
    public PasswordVO passwordVO = new PasswordVO();
    public ImageView backBtn;
    public TextView changePasswordBtn;
    public TextView cancelBtn;
    public TextInputLayout passwordInputLayout;
    public TextInputLayout oldPasswordInputLayout;
    public TextInputLayout confirmPasswordInputLayout;
    public TextView forgotPasswordBtn;
    public CoordinatorLayout rootResetLayout;

    public AlertDialog waitDialog;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The factory and preferences are assigned before super.onCreate, as in the other
        // activities, so both are set before base setup runs.
        final ApplicationComponent appComponent = ((YEAPP) getApplicationContext()).getAppComponent();
        viewModelFactory = appComponent.viewModelFactoryProvider.get();
        prefs = appComponent.preferencesProvider.get();
        appComponent.fragmentInjector();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        viewModel.clearState();
        clearErrors();
        viewModel.getChangeResult().observe(this, error -> {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            if (error.getErrorType() == ErrorVO.TYPE.ERROR) {
                // A wrong old password is recognised by comparing the message text with a string
                // resource. It marks the old-password field and suggests the forgot-password path.
                // An empty message is ignored.
                if (getErrorMessage(error).equals(getString(R.string.error_msg_old_password_wrong))) {
                    showOldPasswordError(error);
                    showErrorSnackbar(rootResetLayout, new ErrorVO(R.string.msg_suggestion_forgot_password,
                                                                   ErrorVO.TYPE.ERROR), getString(R.string.btn_text_got_it));
                } else if (!getErrorMessage(error).equals("")) {
                    showErrorSnackbar(rootResetLayout, error, getString(R.string.btn_msg_ok));
                }
            } else if (error.getErrorType() == ErrorVO.TYPE.POSITIVE) {
                // On success the user is logged out, and finishAffinity closes this task's
                // activities below this one, so back cannot return to a signed-in screen.
                showToast(this, getString(R.string.toast_msg_password_changed), R.layout.toast_custom_view,
                          Toast.LENGTH_LONG);
                viewModel.clearDisposables();
                logout();
                startActivity(LoginActivity.newIntent(this));
                finishAffinity();
                finish();
            }
        });
        changePasswordBtn.setOnClickListener(view -> {
            clearErrors();
            // The wait dialog is created once, sized to 40% of the screen width, and shown as a
            // square.
            int width = getScaledWidth(this, 0.4f);
            if (waitDialog == null) {
                waitDialog = createLoginDialog(getString(R.string.title_dialog_please_wait));
            }
            showDialog(waitDialog, width, width);

            final String oldPassword = oldPasswordInputLayout.getEditText().getText().toString();
            final String password = passwordInputLayout.getEditText().getText().toString();
            final String confirmPassword = confirmPasswordInputLayout.getEditText().getText().toString();

            passwordVO.setOldPassword(oldPassword);
            passwordVO.setPassword(password);
            passwordVO.setConfirmPassword(confirmPassword);

            // The request is not sent here; it runs from loadContent when the network check
            // passes.
            loadWithNetworkCheck(rootResetLayout, null);
        });
        cancelBtn.setOnClickListener(view -> onBackPressed());
        forgotPasswordBtn.setOnClickListener(view -> startActivity(ForgotPasswordActivity.newIntent(this,
                "settings")));
        backBtn.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void logout() {
        super.logout();
    }

    @Override
    public PasswordViewModel createViewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(PasswordViewModel.class);
    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onErrorActionClicked() {

    }

    /**
     * Called before every attempt so errors from the previous attempt do not stay on the fields.
     */
    public void clearErrors() {
        passwordInputLayout.setError(null);
        confirmPasswordInputLayout.setError(null);
        oldPasswordInputLayout.setError(null);
    }

    @Override
    public void showPasswordError(ErrorVO error) {
        passwordInputLayout.setError(getErrorMessage(error));
    }

    @Override
    public void showConfirmPasswordError(ErrorVO error) {
        confirmPasswordInputLayout.setError(getErrorMessage(error));
    }

    @Override
    public void showOldPasswordError(ErrorVO error) {
        oldPasswordInputLayout.setError(getErrorMessage(error));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissing on stop keeps a wait dialog from staying open while the activity is hidden.
        dismissDialog(waitDialog);
    }

    @Override
    public View getMenuButton() {
        return rootResetLayout;
    }

    @Override
    public void loadContent() {
        viewModel.changePassword(passwordVO, this);
    }

    public static Intent newIntent(final Context context) {
        return new Intent(context, ResetPasswordActivity.class);
    }
}
