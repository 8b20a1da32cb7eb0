/*
 * Shows tutorials as a tabbed pager with a row of filter chips, inside the shared navigation
 * drawer. onCreate injects dependencies, binds the views, builds the tabs and pager adapter, and
 * subscribes showFilters to the view model's filter list before starting the load. loadContent
 * asks the view model for tutorials and then for filters. Filters come back through the LiveData
 * observer and are drawn as chips, while a network failure is posted as an error value on the view
 * model.
 */
package com.braveza.activities.drawerActivities;

import com.google.android.material.navigation.NavigationView;
import app.di.ApplicationComponent;
import com.braveza.YEAPP;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.braveza.R;
import com.braveza.vos.ErrorVO;
import com.braveza.vos.base.BaseFilterVO;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.adapters.TutorialPagerAdapter;
import app.callbacks.FilterListener;
import app.home.viewmodels.TutorialViewModel;
import app.ui.base.BaseActivity;

import java.util.List;

/**
 * Fields are public so the binding class can assign them.
 */
public class TutorialActivity extends BaseActivity<TutorialViewModel> implements FilterListener {
    public ImageButton navBtn;
    public DrawerLayout drawer;
    public NavigationView navigationView;
    public ChipGroup filterChipRv;
    public ViewPager tutorialViewPagerLayout;
    public TabLayout mTabLayout;
    public Toolbar toolbar;

    public TutorialPagerAdapter pagerAdapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, TutorialActivity.class);
    }

    @Override
    public TutorialViewModel createViewModel() {
        // Unlike SettingsActivity, this uses the activity's own default factory rather than the
        // injected viewModelFactory.
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        String canonicalName = TutorialViewModel.class.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, so no key could be built
        // for them.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same key form that ViewModelProvider.get(Class) builds, so either lookup finds the same
        // instance in this store.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // Reuse the view model stored under the default key, otherwise create and store a new one
        return new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(key, TutorialViewModel.class);
    }

    public TutorialViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public View getMenuButton() {
        // This screen supplies no menu button view.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ApplicationComponent component = ((YEAPP) getApplicationContext()).getAppComponent();
        viewModelFactory = component.viewModelFactoryProvider.get();
        prefs = component.preferencesProvider.get();
        component.fragmentInjector();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        ButterKnife.bind(this);
        // Passes null as the selection listener, unlike SettingsActivity, which passes itself.
        setupNavDrawer(toolbar, drawer, navigationView, navBtn, null);
        setSupportActionBar(toolbar);

        TabLayout.Tab articleTab = mTabLayout.newTab();
        articleTab.setText(getString(R.string.tab_title_tutorial_articles));
        mTabLayout.addTab(articleTab);

        TabLayout.Tab videoTab = mTabLayout.newTab();
        videoTab.setText(getString(R.string.tab_title_tutorial_videos));
        mTabLayout.addTab(videoTab);

        pagerAdapter = new TutorialPagerAdapter(getSupportFragmentManager(), this);
        tutorialViewPagerLayout.setAdapter(pagerAdapter);
        // Ties tabs and pager together, so selecting a tab pages the pager and swiping selects the
        // matching tab.
        mTabLayout.setupWithViewPager(tutorialViewPagerLayout);

        // With this activity as lifecycle owner, filter lists are delivered only while it is
        // started. The observer is removed when the activity is destroyed.
        viewModel.getFilters().observe(this, this::showFilters);

        loadWithNetworkCheck(tutorialViewPagerLayout, null);
    }

    @Override
    public void onNetworkError() {
        // postValue may be called from any thread, and the error reaches observers on the main
        // thread.
        viewModel.getTutorialError().postValue(new ErrorVO(R.string.error_msg_no_network, ErrorVO.TYPE.NEUTRAL));
    }

    @Override
    public void onErrorActionClicked() {

    }

    @Override
    public void onFilterChanged(BaseFilterVO filterVO, boolean isSelected) {
    }

    @Override
    public void loadContent() {
        // Tutorials are requested with 1 and TutorialType.BOTH before filters. Both results arrive
        // through the view model, and the filters reach showFilters via the observer set in
        // onCreate.
        viewModel.loadTutorialsByType(1, TutorialViewModel.TutorialType.BOTH);
        viewModel.loadFilters();
    }

    public final void showFilters(List<BaseFilterVO> filterVOList) {
        // No preselected filters are passed, and this activity acts as the FilterListener for chip
        // changes.
        populateFilterChipsWithSelection(filterChipRv, filterVOList, null, this);
    }

    /**
     * Same routing as the settings screen, minus its nav_settings case, which falls into default
     * here and only closes the drawer. Branches that start another activity finish this one before
     * closing the drawer.
     */
    public void onNavItemClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.nav_account:
                startActivity(ProfileActivity.createIntent(this));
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
    public void logout() {

    }
}
