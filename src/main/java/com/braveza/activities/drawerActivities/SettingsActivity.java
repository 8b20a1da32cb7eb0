/*
 * Runs the settings screen inside the shared navigation drawer: it offers logout, language choice,
 * a policy page and password reset, and routes drawer selections to the other screens. onCreate
 * injects the view model factory and preferences, inflates the layout, binds views with
 * ButterKnife and then wires each button. The chosen language lives only in preferences, and
 * currentLanguage is a copy read in onCreate. Confirming a new language writes the preference and
 * recreates the activity, so the copy is read again. The logout dialog is built once and reused,
 * while the language dialog is rebuilt on every open and dropped in onStop.
 */
package com.braveza.activities.drawerActivities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.braveza.R;
import com.braveza.YEAPP;
import com.braveza.activities.ResetPasswordActivity;

import app.prefs.PreferenceKeys;
import app.di.ApplicationComponent;
import app.home.viewmodels.ProfileViewModel;
import app.ui.base.BaseActivity;

/**
 * Fields are public so the binding class can assign them from outside the activity.
 */
public class SettingsActivity extends BaseActivity<ProfileViewModel> implements NavigationView.OnNavigationItemSelectedListener {
    public DrawerLayout drawer;
    public ImageButton navBtn;
    public Toolbar toolbar;
    public TextView policyBtn;
    public TextView logoutBtn;
    public TextView languageChooserBtn;
    public TextView resetPasswordBtn;
    public CoordinatorLayout accountRootLayout;
    public NavigationView navigationView;

    /**
     * Created on the first logout click and kept for the activity's lifetime, so later clicks only
     * show it again.
     */
    public AlertDialog logoutDialog;
    public AlertDialog languageDialog;
    /**
     * Holds the value read from CURRENT_LANGUAGE in onCreate, which replaces this default. The
     * language dialog never changes it directly and relies on recreate() to refresh it instead.
     */
    public String currentLanguage = "en";

    public static Intent newIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    public ProfileViewModel createViewModel() {
        // Uses the injected viewModelFactory, so that field must already be assigned when this
        // runs; onCreate sets it ahead of super.onCreate.
        return ViewModelProviders.of(this, viewModelFactory).get(ProfileViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dependencies are pulled from the application's component before super.onCreate, so
        // viewModelFactory and prefs are already set when the base class's onCreate runs.
        ApplicationComponent component = ((YEAPP) getApplicationContext()).getAppComponent();
        viewModelFactory = component.viewModelFactoryProvider.get();
        prefs = component.preferencesProvider.get();
        component.fragmentInjector();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binding must follow setContentView because it looks up views in the inflated layout.
        // Every bound field is null until this call.
        ButterKnife.bind(this);
        drawerState = 4;
        currentLanguage = prefs.get(PreferenceKeys.Key.CURRENT_LANGUAGE);
        setupNavDrawer(toolbar, drawer, navigationView, navBtn, this);
        Log.e("APP_TAG", "Account onCreate() reached");

        // The null check means the dialog and its two listeners are built only on the first click.
        logoutBtn.setOnClickListener(view -> {
            if (logoutDialog == null) {
                View dialogView = inflateView(R.layout.dialog_log_out);
                logoutDialog = createDialog(SettingsActivity.this, dialogView, Gravity.CENTER, true);
                TextView cancelBtn = dialogView.findViewById(R.id.cancelBtn);
                TextView logOutBtn = dialogView.findViewById(R.id.logOutBtn);

                cancelBtn.setOnClickListener(v -> logoutDialog.dismiss());
                logOutBtn.setOnClickListener(v -> {
                    logoutDialog.dismiss();
                    logout();
                });
            }
            // Width comes from getScaledWidth with factor 0.8, and height wraps the content.
            showDialog(logoutDialog, getScaledWidth(this, 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        });

        // There is no null check here, so each click inflates a new dialog and assigns it to
        // languageDialog. The radio buttons therefore start from currentLanguage every time, not
        // from the last unconfirmed choice.
        languageChooserBtn.setOnClickListener(view -> {
            View dialogView = inflateView(R.layout.layout_dialog_language_chooser);
            languageDialog = createDialog(SettingsActivity.this, dialogView, Gravity.CENTER, true, R.style.LanguageChooserDialogTheme);

            RadioButton myLanguageBtn = dialogView.findViewById(R.id.mmLanguageBtn);
            RadioButton mmzgLanguageBtn = dialogView.findViewById(R.id.mmzgLanguageBtn);
            RadioButton enLanguageBtn = dialogView.findViewById(R.id.enLanguageBtn);
            TextView okBtn = dialogView.findViewById(R.id.okBtn);
            RadioGroup radioGroup = dialogView.findViewById(R.id.languageChooser);

            // Requires currentLanguage to be non-null, since equals is called on it. SP_MM checks
            // the first button and SP_ZG the second. Any other value, SP_EN included, falls back
            // to English.
            if (currentLanguage.equals(getString(R.string.SP_MM))) {
                myLanguageBtn.setChecked(true);
            } else if (currentLanguage.equals(getString(R.string.SP_ZG))) {
                mmzgLanguageBtn.setChecked(true);
            } else {
                enLanguageBtn.setChecked(true);
            }

            okBtn.setOnClickListener(v -> {
                // Returns -1 when no button is checked. In that case no branch matches and no
                // preference is written, but the dialog still closes and the activity still
                // recreates.
                int languageCode = radioGroup.getCheckedRadioButtonId();
                if (languageCode == R.id.mmLanguageBtn) {
                    prefs.put(PreferenceKeys.Key.CURRENT_LANGUAGE, getString(R.string.SP_MM));
                } else if (languageCode == R.id.enLanguageBtn) {
                    prefs.put(PreferenceKeys.Key.CURRENT_LANGUAGE, getString(R.string.SP_EN));
                } else if (languageCode == R.id.mmzgLanguageBtn) {
                    prefs.put(PreferenceKeys.Key.CURRENT_LANGUAGE, getString(R.string.SP_ZG));
                }
                languageDialog.dismiss();
                // Recreating reruns onCreate, which rereads CURRENT_LANGUAGE into currentLanguage
                // and rebuilds the screen with the new choice.
                recreate();
            });

            // Narrower than the logout dialog: factor 0.6 instead of 0.8.
            showDialog(languageDialog, getScaledWidth(this, 0.6), ViewGroup.LayoutParams.WRAP_CONTENT);
        });

        policyBtn.setOnClickListener(view -> openWebPage("https://policy-host.example/policy"));

        resetPasswordBtn.setOnClickListener(view -> {
            startActivity(ResetPasswordActivity.newIntent(this));
        });

        // Both view model calls run only after every listener is set. highlightNavItem then marks
        // the settings entry in the drawer.
        viewModel.publishCurrentUser();
        viewModel.loadUser();
        highlightNavItem(drawer, R.id.nav_settings);
    }

    @Override
    public void logout() {
        super.logout();
    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onErrorActionClicked() {

    }

    /**
     * The drawer starts closing at once. Navigation runs later on backgroundHandler, after
     * navigationDelay milliseconds.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        item.setChecked(item.isChecked());
        drawer.closeDrawer(GravityCompat.START);
        backgroundHandler.postDelayed(() -> {
            Intent intent;
            // Item ids outside these cases do nothing. Destinations started by an Intent finish
            // this activity so it leaves the back stack. nav_settings is a no-op because this
            // screen is already shown.
            switch (item.getItemId()) {
                case R.id.nav_home:
                    openHome();
                    break;
                case R.id.nav_news:
                    intent = ArticleActivity.newIntent(this);
                    startActivity(intent);
                    finish();
                    break;
                case R.id.nav_jobs:
                    intent = JobsActivity.createIntent(this);
                    startActivity(intent);
                    finish();
                    break;
                case R.id.goToMyJobsBtn:
                case R.id.nav_my_jobs:
                    openMyJobs();
                    break;
                case R.id.nav_help:
                    openHelp();
                    break;
                case R.id.nav_account:
                    intent = ProfileActivity.createIntent(this);
                    startActivity(intent);
                    finish();
                    break;
                case R.id.nav_settings:
                    break;
            }
        }, navigationDelay);

        // Returning true tells NavigationView the selection was handled, so it shows the item as
        // selected.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. Otherwise it goes home through openHome instead of the
        // default back behaviour.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            openHome();
        }
    }

    /**
     * Takes a View so it can serve as a click handler for drawer entries. Every branch, default
     * included, ends by closing the drawer, and branches that start another activity finish this
     * one first.
     */
    public void onNavItemClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.nav_account:
                intent = ProfileActivity.createIntent(this);
                startActivity(intent);
                finish();
                drawer.closeDrawer(GravityCompat.START);
                break;
            case R.id.nav_help:
                openHelp();
                drawer.closeDrawer(GravityCompat.START);
                break;
            case R.id.nav_home:
                intent = HomeActivity.newIntent(this);
                startActivity(intent);
                finish();
                drawer.closeDrawer(GravityCompat.START);
                break;
            case R.id.nav_news:
                intent = ArticleActivity.newIntent(this);
                startActivity(intent);
                finish();
                drawer.closeDrawer(GravityCompat.START);
                break;
            case R.id.nav_my_jobs:
            case R.id.goToMyJobsBtn:
                openMyJobs();
                drawer.closeDrawer(GravityCompat.START);
                break;
            // Already on settings, so only the drawer closes.
            case R.id.nav_settings:
                drawer.closeDrawer(GravityCompat.START);
                break;
            case R.id.nav_jobs:
                intent = JobsActivity.createIntent(this);
                startActivity(intent);
                finish();
                drawer.closeDrawer(GravityCompat.START);
                break;
            default:
                drawer.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public void loadContent() {

    }

    @Override
    public View getMenuButton() {
        // The settings root layout serves as this screen's menu button view.
        return accountRootLayout;
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("APP_TAG", "Account onStop() reached");
        // Only the language dialog is dismissed and cleared here; the logout dialog stays cached
        // across stops.
        if (languageDialog != null && languageDialog.isShowing()) {
            languageDialog.dismiss();
            languageDialog = null;
        }
    }
}
