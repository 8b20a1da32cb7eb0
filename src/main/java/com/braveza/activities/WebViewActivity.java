/*
 * Shows one web page in a WebView, with an optional toolbar whose title and back arrow come from
 * the launching intent. createIntent stores the URL, title and toolbar flag under the extras
 * "URL", "TITLE" and "TOOL_BAR", and onCreate reads the same keys back, so the two must stay in
 * step. onCreate fetches its dependencies from the application component before super.onCreate.
 * The page loads with JavaScript on and both payment client classes attached.
 */
package com.braveza.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.braveza.R;
import com.braveza.YEAPP;

import app.ui.base.BaseActivity;
import app.ui.base.PaymentWebChromeClient;
import app.ui.base.PaymentWebViewClient;
import app.di.ApplicationComponent;
import app.home.viewmodels.HomeViewModel;

public class WebViewActivity extends BaseActivity<HomeViewModel> {
    public Toolbar toolBar;
    public WebView webView;
    public Boolean showToolBar;
    public String url, title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The factory read by createViewModel is assigned here, before super.onCreate runs.
        ApplicationComponent component = ((YEAPP) getApplicationContext()).getAppComponent();
        viewModelFactory = component.viewModelFactoryProvider.get();
        prefs = component.preferencesProvider.get();
        component.fragmentInjector();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Must follow setContentView, because the binding looks up toolbar and webView in the
        // layout just inflated; both fields are null until then.
        ButterKnife.bind(this);
        // A missing "TOOL_BAR" extra defaults to false and hides the toolbar; a missing URL or
        // TITLE reads as null.
        showToolBar = getIntent().getBooleanExtra("TOOL_BAR", false);
        url = getIntent().getStringExtra("URL");
        title = getIntent().getStringExtra("TITLE");
        // GONE rather than INVISIBLE, so a hidden toolbar takes no space; it is still installed as
        // the action bar below either way.
        toolBar.setVisibility(showToolBar ? View.VISIBLE : View.GONE);
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(title);
            toolBar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ms_ic_chevron_left));
            // The navigation arrow takes the same path as the system back key.
            toolBar.setNavigationOnClickListener(view -> onBackPressed());
        }
        // JavaScript is switched on before loadUrl, so it already applies to the first page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new PaymentWebChromeClient(WebViewActivity.this));
        webView.setWebViewClient(new PaymentWebViewClient(WebViewActivity.this));
        webView.loadUrl(url);
    }

    /**
     * showToolBar is unboxed for putExtra, so it must not be null.
     */
    public static Intent createIntent(Context context, String url, String title, Boolean showToolBar) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("TOOL_BAR", showToolBar);
        intent.putExtra("TITLE", title);
        return intent;
    }

    @Override
    public HomeViewModel createViewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
    }

    @Override
    public View getMenuButton() {
        return null;
    }

    /**
     * Left empty because the page is loaded directly in onCreate.
     */
    @Override
    public void loadContent() {
    }

    @Override
    public void onNetworkError() {
    }

    @Override
    public void onErrorActionClicked() {
    }
}
