/*
 * Shows one event's details, fetched by the string id in the intent extra "event id". onCreate
 * wires the refresh listener and starts the content state, then observes two view model streams. A
 * load error shows a snackbar and switches to the error layout, and a delivered event fills the
 * binding and shows the content. onRefresh hides the content, shows loading and reruns the content
 * state after 2.5 seconds. The header image is always the bundled banner drawable.
 */
package com.braveza.activities.details;

import app.di.ApplicationComponent;
import com.braveza.YEAPP;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.braveza.R;
import com.braveza.components.EmptyLoadingViewPod;
import com.braveza.vos.EventVO;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.ui.base.BaseActivity;
import app.databinding.EventDetailsBaseBinding;
import app.home.viewmodels.EventsViewModel;

public class EventDetailsActivity extends BaseActivity<EventsViewModel> implements EmptyLoadingViewPod.OnRefreshListener {
    public EmptyLoadingViewPod emptyViewPod;
    public RelativeLayout eventContentView;
    public CoordinatorLayout rootEventLayout;
    public String eventId;

    public EventDetailsBaseBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ApplicationComponent component = ((YEAPP) getApplicationContext()).getAppComponent();
        viewModelFactory = component.viewModelFactoryProvider.get();
        prefs = component.preferencesProvider.get();
        component.fragmentInjector();
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_event_details);
        ButterKnife.bind(this);

        // A missing extra gives null, which is passed unchanged to loadEvent.
        eventId = getIntent().getStringExtra("event id");
        emptyViewPod.setOnRefreshListener(this);
        handleContentState(binding.getRoot(), emptyViewPod,
                binding.appBarLayout, true, false);
        // On a load error, the snackbar goes on the root layout, then onNetworkError swaps the
        // content for the empty pod.
        viewModel.getLoadError().observe(this, viewError -> {
            showErrorSnackbar(rootEventLayout, viewError, getString(R.string.btn_msg_ok));
            emptyViewPod.hide();
            onNetworkError();

        });
        viewModel.getEvent().observe(this, this::setupEventDetails);
    }

    // Looks the view model up in the store under the default key, creating and storing it when missing
    @Override
    public EventsViewModel createViewModel() {
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        String canonicalName = EventsViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // This is the same key ViewModelProvider.get(Class) uses by default, so a lookup by class
        // in this store returns the same instance. It uses the default factory, not the
        // viewModelFactory set in onCreate.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        return new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(key, EventsViewModel.class);
    }

    @Override
    public void loadContent() {
        viewModel.loadEvent(eventId);
    }

    private void setupEventDetails(EventVO eventVO) {
        emptyViewPod.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        showAppBar(binding.appBarLayout, .4f);
        // A fixed drawable, not an image taken from the event.
        Glide.with(binding.eventHeadImage).load(R.drawable.banner_demo).into(binding.eventHeadImage);
        binding.setEvent(eventVO);

    }


    public static Intent createIntent(Context context, String eventID) {
        Intent intent;
        intent = new Intent(context, EventDetailsActivity.class);
        intent.putExtra("event id", eventID);
        return intent;
    }


    @Override
    public void logout() {

    }

    @Override
    public void onNetworkError() {
        emptyViewPod.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        // Collapses without animation before the app bar is hidden.
        binding.appBarLayout.setExpanded(false, false);
        hideAppBar(binding.appBarLayout);
    }

    @Override
    public void onErrorActionClicked() {

    }

    @Override
    public void onRefresh() {
        binding.contentLayout.setVisibility(View.GONE);
        binding.appBarLayout.setExpanded(false, false);
        emptyViewPod.showLoading();
        // Waits 2500 ms, longer than the article screen's 1000 ms refresh delay.
        new Handler().postDelayed(() -> handleContentState(binding.getRoot(), emptyViewPod,
                binding.appBarLayout, true, false), 2500);
    }

    @Override
    public View getMenuButton() {
        return rootEventLayout;
    }
}
