/*
 * Shows one tutorial. The launching intent supplies a content type, which decides whether the play
 * button is visible, and a content id, which loadContent passes to TutorialViewModel. When the
 * tutorial arrives, the loading pod gives way to the details layout, the app bar is shown, a fixed
 * banner drawable fills the header, and the HTML content is rendered into a text view. Errors from
 * the view model's filter-error stream stop the loading and show a snackbar. Refresh and network
 * errors collapse the app bar and hide it again.
 */
package com.braveza.activities.details;

import app.di.ApplicationComponent;
import com.braveza.YEAPP;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;

import com.braveza.R;
import com.braveza.components.EmptyLoadingViewPod;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.bumptech.glide.Glide;

import app.databinding.TutorialDetailsBinding;
import app.home.viewmodels.TutorialViewModel;
import app.ui.base.BaseActivity;

public class TutorialDetailsActivity extends BaseActivity<TutorialViewModel> implements EmptyLoadingViewPod.OnRefreshListener {
    public TutorialDetailsBinding binding;
    public EmptyLoadingViewPod loadingPod;
    public String contentId = "";

    @Override
    public void logout() {

    }

    @Override
    public TutorialViewModel createViewModel() {
        // Look the view model up in the store, creating it with the default factory when missing
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        String canonicalName = TutorialViewModel.class.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, which leaves no name to
        // build a key from.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key uses the same prefix that ViewModelProvider uses for get(Class), so this returns
        // the same instance that a plain get would.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        return new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(key, TutorialViewModel.class);
    }


    /**
     * The keys "content-type" and "content-id" must match the ones onCreate reads.
     */
    public static Intent newIntent(Context context, String contentType, String contentId) {
        Intent intent = new Intent(context, TutorialDetailsActivity.class);
        intent.putExtra("content-type", contentType);
        intent.putExtra("content-id", contentId);
        return intent;
    }

    @Override
    public void onNetworkError() {
        loadingPod.setVisibility(View.VISIBLE);
        binding.tutorialDetailsLayout.setVisibility(View.GONE);
        // The app bar is collapsed without animation before hideAppBar is called, both here and in
        // onRefresh.
        binding.appbarLayout.setExpanded(false, false);
        hideAppBar(binding.appbarLayout);
    }

    @Override
    public void onErrorActionClicked() {

    }

    public final void playVideo() {

    }

    @Override
    public void onRefresh() {
        binding.tutorialDetailsLayout.setVisibility(View.GONE);
        binding.appbarLayout.setExpanded(false, false);
        loadingPod.showLoading();
        // The 2500 ms delay holds the loading state before handleContentState runs again with the
        // app bar.
        new Handler().postDelayed(() -> {
            handleContentState(binding.getRoot(), loadingPod, binding.appbarLayout, true, true);
        }, 2500);


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ApplicationComponent component = ((YEAPP) getApplicationContext()).getAppComponent();
        viewModelFactory = component.viewModelFactoryProvider.get();
        prefs = component.preferencesProvider.get();
        component.fragmentInjector();
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutorial_details);

        // The pod is looked up by id rather than through the binding.
        loadingPod = findViewById(R.id.emptyView_tutorialDetails);
        loadingPod.setOnRefreshListener(this);


        loadingPod.showLoading();

        String contentType = getIntent().getStringExtra("content-type");
        contentId = getIntent().getStringExtra("content-id");


        // A switch on a String compares with equals, so only the exact value "video tutorials"
        // shows the play button and any other type hides it.
        switch (contentType) {
            case "video tutorials":
                binding.playVideoBtn.setVisibility(View.VISIBLE);
                break;

            default:
                binding.playVideoBtn.setVisibility(View.GONE);
                break;
        }

        binding.playVideoBtn.setOnClickListener(v -> {
            playVideo();
        });


        handleContentState(binding.coordinatorLayout, loadingPod, binding.appbarLayout, true, true);
        viewModel.getTutorial().observe(this, tutorial -> {

            loadingPod.setVisibility(View.GONE);
            binding.tutorialDetailsLayout.setVisibility(View.VISIBLE);
            showAppBar(binding.appbarLayout, 0.40f);
            Glide.with(binding.tutorialHeadIv).load(R.drawable.banner_demo).into(binding.tutorialHeadIv);
            // From API 24 (N) the flagged fromHtml overload is used in compact mode, and older
            // versions fall back to the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.tutorialDetailsContentTv.setText(Html.fromHtml(tutorial.getContent(), Html.FROM_HTML_MODE_COMPACT));

            } else {
                binding.tutorialDetailsContentTv.setText(Html.fromHtml(tutorial.getContent()));
            }


        });
        //Observe error messages
        viewModel.getFilterError().observe(this, errorVO -> {
            loadingPod.hideLoading();
            this.showErrorSnackbar(binding.getRoot(), errorVO, getString(R.string.btn_msg_ok));
        });


    }

    @Override
    public View getMenuButton() {
        return null;
    }

    @Override
    public void loadContent() {
        viewModel.loadTutorial(contentId);
    }
}
