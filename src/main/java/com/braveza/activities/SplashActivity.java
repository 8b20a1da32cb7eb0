/*
 * Builds the view model factory and preferences from the application's component, then runs the
 * base onCreate. It then opens login and finishes at once, so back from login does not return to
 * the splash. The remaining overrides are empty because nothing is loaded or shown here.
 */
package com.braveza.activities;

import android.os.Bundle;
import android.view.View;

import com.braveza.YEAPP;

import app.di.ApplicationComponent;
import app.home.viewmodels.EmptyViewModel;
import app.ui.base.BaseActivity;

/**
 * The launcher: once the app component is up, it hands on to the login screen.
 */
public class SplashActivity extends BaseActivity<EmptyViewModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ApplicationComponent component = ((YEAPP) getApplicationContext()).getAppComponent();
        viewModelFactory = component.viewModelFactoryProvider.get();
        prefs = component.preferencesProvider.get();
        super.onCreate(savedInstanceState);
        startActivity(LoginActivity.newIntent(this));
        finish();
    }

    @Override
    public EmptyViewModel createViewModel() {
        return androidx.lifecycle.ViewModelProviders.of(this, viewModelFactory).get(EmptyViewModel.class);
    }

    @Override
    public void onNetworkError() {
    }

    @Override
    public void loadContent() {
    }

    @Override
    public View getMenuButton() {
        return null;
    }

    @Override
    public void onErrorActionClicked() {
    }
}
