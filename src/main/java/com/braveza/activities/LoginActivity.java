/*
 * Runs the login screen. The login button clears old field errors and calls loadWithNetworkCheck,
 * and loadContent shows a loading dialog and passes the typed id and password to the view model.
 * Results come back two ways. The login-result observer shows ERROR in a snackbar, and on POSITIVE
 * it drops the cached application component and opens the home or payment screen. The
 * ErrorListener callbacks put errors under the password or id field. The observer and each error
 * callback close the loading dialog first.
 */
package com.braveza.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.braveza.R;
import com.braveza.YEAPP;
import com.braveza.activities.drawerActivities.HomeActivity;
import com.braveza.vos.ErrorVO;

import app.ui.base.BaseActivity;
import support.outline.TextBuilder;
import app.prefs.PreferenceKeys;
import app.callbacks.ErrorListener;
import app.di.ApplicationComponent;
import app.home.viewmodels.SignUpViewModel;

public class LoginActivity extends BaseActivity<SignUpViewModel> implements ErrorListener {

    public TextView loginBtn;

    public TextView signUpBtn;

    public ConstraintLayout loginRootLayout;

    public TextInputLayout mesIDInputLayout;

    public AutoCompleteTextView mesAutoCompleteView;

    public TextInputLayout passwordInputLayout;

    public TextView forgotPasswordBtn;

    public AlertDialog loadingDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        ApplicationComponent prodComponent =
                ((YEAPP)getApplicationContext()).getAppComponent();
        viewModelFactory = prodComponent.viewModelFactoryProvider.get();
        prefs = prodComponent.preferencesProvider.get();
        prodComponent.fragmentInjector();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setSupportActionBar(findViewById(R.id.toolbar));
        ButterKnife.bind(this);
        // The stored id is the only suggestion offered in the id field's dropdown.
        String storedMesId = prefs.getString(PreferenceKeys.Key.MES_ID);
        mesAutoCompleteView.setAdapter(
                new ArrayAdapter<>
                        (this, android.R.layout.simple_dropdown_item_1line, new String[]{storedMesId}));

        viewModel.getLoginResult().observe(this, vo -> {
            dismissLoadingDialog();
            if (vo.getErrorType() == ErrorVO.TYPE.ERROR) {
                showErrorSnackbar(loginRootLayout, vo, getString(R.string.btn_msg_ok));
            } else if (vo.getErrorType() == ErrorVO.TYPE.POSITIVE) {
                ((YEAPP)getApplicationContext()).resetAppComponent();
                // IS_ACTIVE decides the next screen: true opens home, and false opens payment with
                // the "default" argument.
                boolean isProfileComplete = prefs.getBoolean(PreferenceKeys.PrefKey.IS_ACTIVE);
                Intent intent = isProfileComplete ?
                        HomeActivity.newIntent(this) : PaymentActivity.createIntent(this, "default");

                startActivity(intent);
                // Finishing takes the login screen off the back stack once the next screen has
                // been started.
                finish();
            }
        });

        loginBtn.setOnClickListener(v -> {
            mesIDInputLayout.setError(null);
            passwordInputLayout.setError(null);
            loadWithNetworkCheck(loginRootLayout, null);
        });

        forgotPasswordBtn.setOnClickListener(view->
                startActivity(ForgotPasswordActivity.newIntent(LoginActivity.this, "login")));

        signUpBtn.setOnClickListener(view->
                startActivity(SignUpActivity.newIntent(this,false)));
    }

    @Override
    public SignUpViewModel createViewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(SignUpViewModel.class);
    }

    @Override
    public void onNetworkError() {
        dismissLoadingDialog();
    }

    @Override
    public void loadContent() {
        // The loading dialog is created on the first attempt and reused after that; it is sized by
        // getScaledWidth with factor 0.4.
        if (loadingDialog == null) {
            loadingDialog = createLoginDialog(getString(R.string.title_dialog_logging_in));
        }
        showDialog(loadingDialog, getScaledWidth(this, 0.4f), WindowManager.LayoutParams.WRAP_CONTENT);

        String mesId = TextBuilder.textOf(mesIDInputLayout);
        String password = TextBuilder.textOf(passwordInputLayout);

        // The activity is passed in as the ErrorListener, so the view model can report errors
        // through onError and onErrorDismissed.
        viewModel.login(mesId, password, this);
    }

    public static Intent newIntent(Context packageContext) {
        Intent intent = new Intent(packageContext, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the task before login starts, so back cannot
        // reach earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }


    @Override
    public void logout() {
        super.logout();
    }

    @Override
    public void onErrorActionClicked() {
    }

    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Errors reported here appear under the password field, while onErrorDismissed puts them under
     * the id field instead.
     */
    @Override
    public void onError(ErrorVO errorVO) {
        dismissLoadingDialog();
        passwordInputLayout.setError(getErrorMessage(errorVO));
    }

    @Override
    public void onErrorDismissed(ErrorVO errorVO) {
        dismissLoadingDialog();
        mesIDInputLayout.setError(getErrorMessage(errorVO));
    }

    @Override
    public void onBackPressed() {
        // Back leaves the app through exitApp instead of returning to a previous screen.
        exitApp();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissDialog(loadingDialog);
    }

    @Override
    public View getMenuButton() {
        return loginRootLayout;
    }
}
