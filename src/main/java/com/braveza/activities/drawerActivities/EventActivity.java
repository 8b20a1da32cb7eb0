/*
 * Shows a paged list of events with a row of filter chips and a navigation drawer. onCreate binds
 * the views, sets up the adapter, subscribes to the view model's items, filter errors and filters,
 * and starts the first load through loadWithNetworkCheck, which onRefresh also calls. The items
 * observer replaces the list on page 1; for later pages it swaps the loader row for the new items.
 * onLoadMore adds that row and requests the next page two seconds later. Chip toggles come back
 * through onFilterChanged, which keeps selectedFilters and passes the whole selection to the view
 * model.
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
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.chip.ChipGroup;
import com.braveza.R;
import com.braveza.activities.details.EventDetailsActivity;
import com.braveza.components.EmptyLoadingViewPod;
import com.braveza.components.SmartRecyclerView;
import com.braveza.vos.articles.NewsLoaderVO;
import com.braveza.vos.base.BaseFilterVO;

import app.adapters.EventAdapter;
import app.ui.base.BaseActivity;
import app.callbacks.CategoryListener;
import app.callbacks.FilterListener;
import app.callbacks.TaggedViewsListener;
import app.ui.scroll.PaginationScrollListener;
import app.home.viewmodels.EventsViewModel;

import java.util.ArrayList;
import java.util.List;

public class EventActivity extends BaseActivity<EventsViewModel> implements
        TaggedViewsListener,
        FilterListener,
        PaginationScrollListener.OnLoadMoreListener,
        EmptyLoadingViewPod.OnRefreshListener {


    // Views bound by ButterKnife
    @BindView(R.id.filterView)
    public HorizontalScrollView filterRootView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawer;
    @BindView(R.id.navBtn)
    public ImageButton navBtn;
    @BindView(R.id.nav_view)
    public NavigationView navigationView;
    @BindView(R.id.eventsRv)
    public SmartRecyclerView eventsRv;
    @BindView(R.id.selectedFilterChipRv)
    public ChipGroup filterChipRv;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.emptyViewEvents)
    public EmptyLoadingViewPod emptyLoadingViewPod;
    @BindView(R.id.mainRootLayout)
    public CoordinatorLayout mainRootLayout;

    public EventAdapter adapter;

    // Filter Items
    private String[] filteredItems = {"Civil", "Mech", "IT", "Textile", "EP", "EC", "Mechatronic", "Chemical", "Archi"};
    public PaginationScrollListener scrollListener;

    /**
     * Both start at 1. currentPage goes up only in onLoadMore, where it is compared with lastPage.
     */
    public int currentPage = 1;
    public int lastPage = 1;

    public List<BaseFilterVO> selectedFilters = new ArrayList<>();

    /**
     * The same loader instance is added by onLoadMore and later passed to removeItem when the page
     * arrives.
     */
    public NewsLoaderVO newsLoader = new NewsLoaderVO();

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, EventActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ApplicationComponent component = ((YEAPP) getApplicationContext()).getAppComponent();
        viewModelFactory = component.viewModelFactoryProvider.get();
        prefs = component.preferencesProvider.get();
        component.fragmentInjector();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        ButterKnife.bind(this);
        setupNavDrawer(toolbar, drawer, navigationView, navBtn, null);
        // One listener instance is made here so onResume and onPause add and remove the same
        // object.
        scrollListener = new PaginationScrollListener(this, swipeRefreshLayout);

        adapter = new EventAdapter(this, this, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        eventsRv.setLayoutManager(layoutManager);
        eventsRv.setAdapter(adapter);

        emptyLoadingViewPod.setOnRefreshListener(this);
        loadWithNetworkCheck(mainRootLayout, emptyLoadingViewPod);

        // List of Items
        viewModel.getItems().observe(this, items -> {
            // Remove loading gif
            swipeRefreshLayout.setRefreshing(false);
            // Show content
            if (currentPage == 1) {
                adapter.updateItems(items);
            } else {
                // For example, after a scroll to page 2 the list ends with the loader row, which
                // is removed before page 2's items are appended; the adapter is then redrawn in
                // full.
                adapter.removeItem(newsLoader);
                adapter.items.addAll(items);
                adapter.notifyDataSetChanged();
            }
        });

        // Error Response
        viewModel.getFilterError().observe(this, errorVO -> {
            // remove swipe to refresh
            swipeRefreshLayout.setRefreshing(false);
            // show Snack bar
            showErrorSnackbar(
                    mainRootLayout,
                    errorVO,
                    "OK");
        });

        // Filter Response
        viewModel.getFilters().observe(this, filterVOS -> populateFilterChipsWithSelection(filterChipRv, filterVOS, null, this));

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
    public void onFilterChanged(BaseFilterVO filter, boolean isChecked) {
        // selectedFilters is updated, then the events of the selection are listed again.
        if (isChecked) {
            selectedFilters.add(filter);
        } else {
            selectedFilters.remove(filter);
        }
        // Each toggle sends the whole current selection, which is an empty list once the last pick
        // is removed.
        viewModel.loadFilters(selectedFilters);
        Log.e("FILTER", selectedFilters.toString());
    }

    @Override
    public void setCategory(CategoryListener.Category category) {


    }

    @Override
    public void onTaggedViews(String tag, View[] views) {
        // The tag identifies the event for the details screen, and the tapped views become shared
        // elements of the scene transition.
        startActivity(EventDetailsActivity.createIntent(this,
                tag), makeSceneTransitionBundle(this, views));
    }

    @Override
    public void onLoadMore() {
        // With currentPage equal to lastPage (both 1 at start), a non-empty list shows the
        // no-more-data toast. Below lastPage, the page is raised, the loader row added and the
        // page requested after 2000 ms. currentPage is read when the delayed call runs, not when
        // it is posted.
        if (currentPage == lastPage) {
            if (adapter.getItemCount() != 0) {
                showToast(this, getString(R.string.toast_txt_no_more_data), R.layout.toast_custom_view,
                        Toast.LENGTH_LONG);
            }
        } else if (currentPage < lastPage + 1) {
            showToast(this, getString(R.string.toast_txt_loading_more_data), R.layout.toast_custom_view, Toast.LENGTH_SHORT);
            currentPage += 1;
            adapter.addItem(newsLoader);
            // for pagination delaying for 2 seconds and loading again
            new Handler().postDelayed(() -> viewModel.loadPage(currentPage), 2000L);
        }
    }

    @Override
    public void onRefresh() {
        loadWithNetworkCheck(mainRootLayout, emptyLoadingViewPod);
    }


    public void onNavItemClicked(View view) {

        // Every branch is followed by closing the drawer. The news and home entries start their
        // screens and finish this one.
        switch (view.getId()) {
            case R.id.nav_jobs:
                startActivity(JobsActivity.createIntent(this));
                finish();
                break;
            case R.id.nav_news:
                startActivity(ArticleActivity.newIntent(this));
                finish();
                break;
            case R.id.nav_account:
                startActivity(ProfileActivity.createIntent(this));
                finish();
                break;
            case R.id.nav_help:
                openHelp();
                break;
            case R.id.goToMyJobsBtn:
            case R.id.nav_my_jobs:
                openMyJobs();
                break;

            case R.id.nav_home:
                startActivity(HomeActivity.newIntent(this));
                finish();
                break;
        }

        drawer.closeDrawer(Gravity.START);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The scroll listener is added here and removed in onPause, so it is attached only while
        // the screen is in front.
        eventsRv.addOnScrollListener(scrollListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        eventsRv.removeOnScrollListener(scrollListener);
    }

    @Override
    public EventsViewModel createViewModel() {
        // Builds the same key that ViewModelProvider uses for get(Class), so this returns the
        // instance shared with any default lookup of EventsViewModel for this activity.
        // getCanonicalName is null for local and anonymous classes, which have no stable key.
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        String canonicalName = EventsViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        return new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(key, EventsViewModel.class);
    }

    @Override
    public View getMenuButton() {
        return mainRootLayout;
    }

    @Override
    public void loadContent() {

        // The spinner is turned off by the items observer or by the filter-error observer.
        swipeRefreshLayout.setRefreshing(true);
        viewModel.loadPage(currentPage);
        viewModel.reset();
    }
}
