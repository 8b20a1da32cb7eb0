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

import e.l.e_2;
import e.q.a0;
import e.q.y;
import e.q.z;

import g.d.a.c_2;

import app.databinding.TutorialDetailsBinding;
import app.home.viewmodels.TutorialViewModel;
import app.ui.base.BaseActivity;

/**
 * Shows one tutorial whose id and type come from the extras written by newIntent.
 */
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
        a0 viewModelStore = getViewModelStore();
        z.b defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        String canonicalName = TutorialViewModel.class.getCanonicalName();
        // getCanonicalName is null for local and anonymous classes, and those could not form a
        // stable store key.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key must stay in this exact form so every lookup of TutorialViewModel finds the same
        // stored instance.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        y model = viewModelStore.a(key);
        // An instance already in the store is reused. Only factories of type z.e_2 are given it
        // through a.
        if (TutorialViewModel.class.isInstance(model)) {
            if (defaultViewModelProviderFactory instanceof z.e_2) {
                ((z.e_2) defaultViewModelProviderFactory).a(model);
            }
        } else {
            model = defaultViewModelProviderFactory instanceof z.c_2
                    ? ((z.c_2) defaultViewModelProviderFactory).a(key, TutorialViewModel.class)
                    : defaultViewModelProviderFactory.a(TutorialViewModel.class);
            // A model already stored under the same key is replaced, and b() is called on it.
            y oldModel = viewModelStore.a.put(key, model);
            if (oldModel != null) {
                oldModel.b();
            }
        }
        return (TutorialViewModel) model;
    }


    /**
     * The extra keys must match the ones read in onCreate: "content-type" and "content-id".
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
        // Waits 2500 ms before checking the content state again.
        new Handler().postDelayed(() -> {
            handleContentState(binding.d, loadingPod, binding.appbarLayout, true, true);
        }, 2500);


    }

    /**
     * Left empty, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ApplicationComponent component = ((YEAPP) getApplicationContext()).getAppComponent();
        viewModelFactory = component.viewModelFactoryProvider.get();
        prefs = component.preferencesProvider.get();
        component.fragmentInjector();
        super.onCreate(savedInstanceState);
        binding = e_2.a(this, R.layout.activity_tutorial_details);

        loadingPod = (EmptyLoadingViewPod) findViewById(R.id.emptyView_tutorialDetails);
        loadingPod.setOnRefreshListener(this);


        loadingPod.showLoading();

        String contentType = getIntent().getStringExtra("content-type");
        contentId = getIntent().getStringExtra("content-id");


        // contentType must not be null, because a switch on a null String throws
        // NullPointerException. Only "video tutorials" shows the play button.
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
        viewModel.getTutorial().a(this, Tutorial -> {

            loadingPod.setVisibility(View.GONE);
            binding.tutorialDetailsLayout.setVisibility(View.VISIBLE);
            showAppBar(binding.appbarLayout, 0.40f);
            c_2.a(binding.tutorialHeadIv).a(R.drawable.banner_demo).a(binding.tutorialHeadIv);
            // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists from API 24. Older
            // devices use the single-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                binding.tutorialDetailsContentTv.setText(Html.fromHtml(Tutorial.getContent(), Html.FROM_HTML_MODE_COMPACT));

            } else {
                binding.tutorialDetailsContentTv.setText(Html.fromHtml(Tutorial.getContent()));
            }


        });
        //Observe error messages
        viewModel.getFilterError().a(this, errorVO -> {
            loadingPod.hideLoading();
            this.showErrorSnackbar(binding.d, errorVO, getString(R.string.btn_msg_ok));
        });


    }

    @Override
    public View getMenuButton() {
        return null;
    }

    @Override
    public void loadContent() {
        viewModel.loadDetails(contentId);
    }
}
