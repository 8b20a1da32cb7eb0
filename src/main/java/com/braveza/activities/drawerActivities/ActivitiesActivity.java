/*
 * Lists activities in a paged recycler view on a screen with a navigation drawer. onCreate binds
 * the views, wires the adapter, a pagination scroll listener and the empty/loading pod, then
 * starts a load. The FilterViewModel items LiveData replaces the list for page 1 and appends to it
 * for later pages, first removing the loading-row placeholder. onLoadMore advances page, adds the
 * placeholder and requests the next page after a delay. Filters toggled through onFilterChanged
 * are kept in a list and reset the view model, and drawer clicks either open another top-level
 * screen and finish this one or act in place.
 */
package com.braveza.activities.drawerActivities;

import com.google.android.material.navigation.NavigationView;
import app.di.ApplicationComponent;
import com.braveza.YEAPP;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.chip.ChipGroup;
import com.braveza.R;
import com.braveza.activities.details.ActivityDetailsActivity;
import com.braveza.components.EmptyLoadingViewPod;
import com.braveza.components.SmartRecyclerView;
import com.braveza.vos.articles.NewsLoaderVO;
import com.braveza.vos.base.BaseFilterVO;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.ui.scroll.PaginationScrollListener;

import app.adapters.ActivityAdapter;
import app.callbacks.CategoryListener;
import app.callbacks.FilterListener;
import app.callbacks.NamedViewsListener;
import app.home.viewmodels.FilterViewModel;
import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesActivity extends BaseActivity<FilterViewModel> implements NamedViewsListener,
        FilterListener, PaginationScrollListener.OnLoadMoreListener, EmptyLoadingViewPod.OnRefreshListener{

    @BindView(R.id.activitiesRv) public SmartRecyclerView activitiesRv;
    @BindView(R.id.selectedFilterChipRv) public ChipGroup filterChipRv;
    @BindView(R.id.swipeRefreshLayout) public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.emptyViewActivities) public EmptyLoadingViewPod emptyLoadingViewPod;
    @BindView(R.id.mainRootLayout) public CoordinatorLayout mainRootLayout;
    @BindView(R.id.filterView) public HorizontalScrollView filterRootView;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.drawer_layout) public DrawerLayout drawer;
    @BindView(R.id.navBtn) public ImageButton navBtn;
    @BindView(R.id.nav_view) public NavigationView navigationView;
    public ActivityAdapter adapter;
    /**
     * Pages are counted from 1: page is the last page requested, and onLoadMore compares it with
     * lastPage.
     */
    public int page = 1;
    public int lastPage = 1;
    public List<BaseFilterVO> filters = new ArrayList<>();
    /**
     * One placeholder instance is added to the adapter in onLoadMore, and the same instance is
     * passed to removeItem when the next page arrives.
     */
    public NewsLoaderVO newsLoader = new NewsLoaderVO();

    public static Intent newIntent(Context context) {
        return new Intent(context, ActivitiesActivity.class);
    }

    @Override
    public FilterViewModel createViewModel() {
        // Look the view model up in the store, creating it with the default factory when missing
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        String canonicalName = FilterViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        return new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(key, FilterViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ApplicationComponent component = ((YEAPP) getApplicationContext()).getAppComponent();
        viewModelFactory = component.viewModelFactoryProvider.get();
        prefs = component.preferencesProvider.get();
        component.fragmentInjector();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activities);
        // ButterKnife.bind fills the @BindView fields from the inflated layout, so it must follow
        // setContentView and come before any use of those fields.
        ButterKnife.bind(this);
        setupNavDrawer(toolbar, drawer, navigationView, navBtn, null);
        final PaginationScrollListener listener = new PaginationScrollListener(this, swipeRefreshLayout);
        adapter = new ActivityAdapter(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        activitiesRv.setLayoutManager(layoutManager);
        activitiesRv.setAdapter(adapter);
        activitiesRv.setOnScrollListener(listener);
        emptyLoadingViewPod.setOnRefreshListener(this);
        loadWithNetworkCheck(mainRootLayout, emptyLoadingViewPod);
       
        viewModel.getItems().observe(this, activities -> {
            swipeRefreshLayout.setRefreshing(false);
            

            // For example, after onLoadMore moves page to 2, the arriving list is appended after
            // the placeholder is removed, and the whole adapter is then notified.
            if(page == 1){
                adapter.updateItems(activities);
            }else{
                adapter.removeItem(newsLoader);
                adapter.items.addAll(activities);
                // notify the adapter's observers that the data changed
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void logout() {

    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onErrorActionClicked() {

    }

    @Override
    public void onFilterChanged(BaseFilterVO filterVO, boolean set) {
        if(set){
            filters.add(filterVO);
        }else{
            filters.remove(filterVO);
        }
        viewModel.reset();
        Log.e("FILTER",filters.toString());


    }

    @Override
    public void onNamedViews(String activityTitle, View[] sharedViews) {
        // Only the shared views are used here, to build the scene-transition bundle for the
        // details screen.
        final Intent intent = ActivityDetailsActivity.createIntent(this);
        startActivity(intent, makeSceneTransitionBundle(this, sharedViews));

    }

    @Override
    public void setCategory(CategoryListener.Category category) {

    }

    @Override
    public void onLoadMore() {

        // For example, with page 1 and lastPage 3 the else branch shows a toast, sets page to 2,
        // adds the placeholder and calls loadFilters(2) after 2 s. With page equal to lastPage,
        // the no-more-data toast appears only when the list already has items. A page above
        // lastPage matches neither branch.
        if(page == lastPage){
            if(adapter.getItemCount() != 0){
                this.showToast(this, this.getString(R.string.toast_txt_no_more_data), R.layout.toast_custom_view, Toast.LENGTH_SHORT);
            }
        }else if(page < lastPage + 1){
            this.showToast(this, this.getString(R.string.toast_txt_loading_more_data), R.layout.toast_custom_view, Toast.LENGTH_SHORT);
            ++page;
            adapter.addItem(newsLoader);
            new Handler().postDelayed(()-> viewModel.loadFilters(page),2000);
        }
    }

    @Override
    public void onRefresh() {
        loadWithNetworkCheck(mainRootLayout, emptyLoadingViewPod);
    }

    @Override
    public View getMenuButton() {
        return mainRootLayout;
    }

    @Override
    public void loadContent() {
        // The swipe spinner shown here is cleared by the items observer when data arrives.
        swipeRefreshLayout.setRefreshing(true);
        viewModel.loadFilters(page);
    }
    //Handling the Navigation bar clicks
    public void onNavItemClicked(final View view) {
        // Home, news and jobs start a new screen and finish this one. The other handled ids act in
        // place and return early, and every path ends with drawer.closeDrawer(GravityCompat.START).
        Intent intent = null;
        switch (view.getId()) {
            case R.id.nav_home:
                intent = HomeActivity.newIntent(ActivitiesActivity.this);
                break;
            case R.id.nav_news:
                intent = ArticleActivity.newIntent(ActivitiesActivity.this);
                break;
            case R.id.nav_jobs:
                intent = JobsActivity.createIntent(ActivitiesActivity.this);
                break;
            case R.id.nav_my_jobs:
                openMyJobs();
                drawer.closeDrawer(GravityCompat.START);
                return;



            case R.id.nav_account:
                startActivity(ProfileActivity.createIntent(this));
                finish();
                drawer.closeDrawer(GravityCompat.START);
                return;
            case R.id.nav_help:
                openHelp();
                drawer.closeDrawer(GravityCompat.START);
                return;


            // This button id is routed the same way as nav_my_jobs, so it also opens My Jobs in
            // place and closes the drawer.
            case R.id.goToMyJobsBtn:
                openMyJobs();
                drawer.closeDrawer(GravityCompat.START);

                return;


            default:
                break;
        }
        // Only the home, news and jobs cases set intent. The default case leaves it null, so only
        // the drawer is closed.
        if (intent != null) {
            startActivity(intent);
            finish();
        }
        drawer.closeDrawer(GravityCompat.START);
    }

}
