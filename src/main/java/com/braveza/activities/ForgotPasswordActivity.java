/*
 * Runs the password-reset screen. A tap on the confirm button sends the typed email to the view
 * model and shows a wait dialog. The observer of the reset result then closes that dialog and
 * either shows a mail-sent dialog or puts the error under the email field. The mail-sent dialog
 * sends the user back to the login or settings screen, chosen by the "from" extra that newIntent
 * stores, or opens the Gmail app. Both dialogs are created lazily, kept in fields for reuse and
 * dismissed in onStop.
 */
package com.braveza.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.braveza.R;
import com.braveza.YEAPP;
import com.braveza.activities.drawerActivities.SettingsActivity;
import com.braveza.vos.ErrorVO;

import app.ui.base.BaseActivity;
import support.outline.TextBuilder;
import app.di.ApplicationComponent;
import app.home.viewmodels.PasswordViewModel;

public class ForgotPasswordActivity extends BaseActivity<PasswordViewModel> {

    public TextInputLayout emailInputLayout;

    public ImageButton backBtn;

    public TextView confirmEmailBtn;

    public CoordinatorLayout rootResetLayout;

    public AlertDialog mailSentDialog;
    public AlertDialog waitDialog;
    public String sourceScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The factory and preferences are taken from the application component before
        // super.onCreate runs; createViewModel below reads viewModelFactory.
        ApplicationComponent prodComponent =
                ((YEAPP)getApplicationContext()).getAppComponent();
        viewModelFactory = prodComponent.viewModelFactoryProvider.get();
        prefs = prodComponent.preferencesProvider.get();
        prodComponent.fragmentInjector();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Binding has to follow setContentView, because the bound fields are looked up in that
        // layout; until then they are null.
        ButterKnife.bind(this);

        confirmEmailBtn.setOnClickListener(view -> {

            // Clears the error left by a previous attempt before the new request is sent.
            emailInputLayout.setError(null);
            String email = TextBuilder.textOf(emailInputLayout);
            viewModel.resetPassword(email);
            // The wait dialog is built on the first tap and reused on later taps.
            if (waitDialog == null) {
                waitDialog = createLoginDialog(getString(R.string.title_dialog_please_wait));
            }
            showDialog(waitDialog, getScaledWidth(this, 0.4f), WindowManager.LayoutParams.WRAP_CONTENT);

        });

        sourceScreen = getIntent().getStringExtra("from");

        backBtn.setOnClickListener(view-> onBackPressed());

        viewModel.getResetResult().observe(this, vo -> {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }

            // Any error type other than POSITIVE counts as a failure and is shown on the email
            // field.
            if (vo.getErrorType() == ErrorVO.TYPE.POSITIVE) {
                final  String source = sourceScreen;
                // The dialog and its button listeners are built only on the first success; later
                // successes just show the same dialog again.
                if (mailSentDialog == null) {
                    View layout = inflateView(R.layout.dialog_mail_sent);

                    mailSentDialog = createDialog(this, layout, Gravity.CENTER, false, R.style.LanguageChooserDialogTheme);

                    TextView exitBtn = layout.findViewById(R.id.exitBtn);
                    TextView goToEmailBtn = layout.findViewById(R.id.goToEmailBtn);

                    exitBtn.setOnClickListener(view -> {
                        mailSentDialog.dismiss();
                        // return to the screen the reset was started from
                        startActivity(source.equals("login") ?LoginActivity.newIntent(ForgotPasswordActivity.this):
                        SettingsActivity.newIntent(ForgotPasswordActivity.this));
                        // The next screen is started first, then finishAffinity also closes the
                        // activities below this one that share its affinity.
                        finishAffinity();
                        finish();

                    });
                    goToEmailBtn.setOnClickListener(view -> {
                        mailSentDialog.dismiss();
                        // launch the Gmail app
                        Intent gmailIntent = getPackageManager().getLaunchIntentForPackage("com.google.android.gm");
                        // getLaunchIntentForPackage returns null when the Gmail app is not
                        // installed, and then the button only closes the dialog.
                        if (gmailIntent != null) {
                            startActivity(gmailIntent);
                        }
                    });
                }

                showDialog(mailSentDialog, getScaledWidth(this, 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
            } else {
                emailInputLayout.setError(getErrorMessage(vo));
            }
        });
    }

    @Override
    public PasswordViewModel createViewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(PasswordViewModel.class);
    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void loadContent() {

    }

    @Override
    public void logout() {
        super.logout();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissDialog(mailSentDialog);
        dismissDialog(waitDialog);
    }

    @Override
    public View getMenuButton() {
        return rootResetLayout;
    }

    @Override
    public void onErrorActionClicked() {

    }

    /**
     * The source is stored under "from". The exit button returns to login only when it equals
     * "login"; any other value leads to settings.
     */
    public static Intent newIntent(Context context, String source) {
        return new Intent(context, ForgotPasswordActivity.class)
                .putExtra("from", source);
    }
}
