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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.navigation.NavigationView;
import com.braveza.R;
import com.braveza.YEAPP;
import com.braveza.activities.details.JobsDetailsActivity;
import com.braveza.components.EmptyLoadingViewPod;
import com.braveza.components.SmartRecyclerView;
import com.braveza.vos.JobsLoaderVO;
import com.braveza.vos.base.BaseFilterVO;

import app.adapters.JobsAdapter;
import app.callbacks.CategoryListener;
import app.callbacks.FilterListener;
import app.callbacks.PositionViewsListener;
import app.di.ApplicationComponent;
import app.home.viewmodels.JobsViewModel;
import app.ui.scroll.PaginationScrollListener;
import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/*
 * Activity that shows the list of jobs, with filtering and pagination.
 */
public class JobsActivity extends BaseActivity<JobsViewModel>
        implements PositionViewsListener, PaginationScrollListener.OnLoadMoreListener, EmptyLoadingViewPod.OnRefreshListener, FilterListener, NavigationView.OnNavigationItemSelectedListener {

    public TextView clearFilterBtn;
    public DrawerLayout drawer;
    public EmptyLoadingViewPod emptyLoadingView;
    public ImageButton filterBtn;
    public RelativeLayout filterRootView;
    public CoordinatorLayout jobsRootLayout;
    public SmartRecyclerView jobsRv;
    public AppBarLayout mainAppBarLayout;
    public ImageButton navBtn;
    public NavigationView navigationView;
    public PaginationScrollListener paginationListener;
    public ChipGroup selectedFilterChipGroup;
    public SwipeRefreshLayout swipeRefreshLayout;
    public Toolbar toolbar;
    public JobsAdapter jobsAdapter;
    public AlertDialog filterDialog;
    /**
     * One placeholder row shown while the next page loads. The same instance is added in
     * onLoadMore and removed when that page arrives, so the removal can find it.
     */
    public JobsLoaderVO jobsLoader = new JobsLoaderVO();
    /**
     * Both start at 1. Until the first pagination result arrives, onLoadMore treats page 1 as the
     * last page and loads nothing.
     */
    public int currentPage = 1;
    public int lastPage = 1;
    public boolean filterActive = false;
    public List<BaseFilterVO> availableFilters = new ArrayList<>();
    public List<BaseFilterVO> selectedFilters = new ArrayList<>();

    // Intent to open this activity
    public static Intent createIntent(Context context) {
        return new Intent(context, JobsActivity.class);
    }

    @Override
    public void logout() {
        super.logout();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // These are set before super.onCreate because createViewModel reads viewModelFactory, and
        // viewModel is already in use right after super.onCreate returns.
        final ApplicationComponent appComponent = ((YEAPP) getApplicationContext()).getAppComponent();
        // Get BaseActivity dependencies
        viewModelFactory = appComponent.viewModelFactoryProvider.get();
        prefs = appComponent.preferencesProvider.get();
        appComponent.fragmentInjector();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobs);
        // This fills the view fields through JobsActivity_ViewBinding. It must come after
        // setContentView, and every view field is null before it.
        ButterKnife.bind(this);
        drawerState = 2;

        // Instantiate
        paginationListener = new PaginationScrollListener(this, swipeRefreshLayout);

        jobsRv.setEmptyView(emptyLoadingView);
        jobsRv.setOnScrollListener(paginationListener);

        // Initialize the state of the view
        emptyLoadingView.showLoading();
        emptyLoadingView.setOnRefreshListener(this);

        swipeRefreshLayout.setRefreshing(true);
        filterRootView.setVisibility(View.GONE);
        // The button stays invisible until the filters observer receives a non-empty list.
        filterBtn.setVisibility(View.INVISIBLE);

        // Hide the app bar layout
        hideAppBar(mainAppBarLayout);

        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);

        // Setup the navigation drawer of this parentActivity
        setupNavDrawer(toolbar, drawer, navigationView, navBtn, this);
        // Initialize the Jobs Adapter for place it in the recyclerView
        jobsAdapter = new JobsAdapter(this, this);
        // Show the jobs in a vertical list
        jobsRv.setLayoutManager(new LinearLayoutManager(this, 1, false));
        jobsRv.setAdapter(jobsAdapter);
        // Change the color of the navigationItem
        highlightNavItem(drawer, R.id.nav_jobs);
        handleContentState(jobsRootLayout, emptyLoadingView, mainAppBarLayout, false, true);

        // Observe the data coming for pagination into the application UI
        viewModel.getPagination().observe(this, pagination -> {
            // The server's page numbers replace the local ones. onLoadMore and the jobs observer
            // use them to decide between appending and replacing.
            currentPage = pagination.getCurrentPage();
            lastPage = pagination.getLastPage();
        });

        viewModel.getFilters().observe(this, baseFilterVOS -> {
            // The list is replaced on each emission. An empty list hides the filter button and
            // lets loadContent request filters again.
            availableFilters.clear();
            availableFilters.addAll(baseFilterVOS);
            filterBtn.setVisibility(baseFilterVOS.isEmpty() ? View.INVISIBLE : View.VISIBLE);

        });

        viewModel.getLoadError().observe(this, jobsLoadError -> {
            hideAppBar(mainAppBarLayout);

            // Only ERROR and DIALOG are handled; other errors only hide the app bar.
            switch (jobsLoadError.getErrorType()) {
                // Show error snackbar in rootLayoutUserView
                case ERROR:
                    swipeRefreshLayout.setRefreshing(false);
                    // Only a failed first page empties the list. A failed later page keeps the
                    // rows already shown, drops its loader row and is asked for again by the
                    // next scroll.
                    if (currentPage == 1) {
                        jobsAdapter.clear();
                    } else {
                        jobsAdapter.removeItem(jobsLoader);
                        currentPage--;
                    }
                    if (filterActive) {
                        emptyLoadingView.setCurrentState(EmptyLoadingViewPod.State.SEARCH_ERROR);
                    } else {
                        // A network failure is recognised by comparing the message text with the
                        // no-network string resource.
                        if (getErrorMessage(jobsLoadError).equals(getString(R.string.error_msg_no_network))) {
                            emptyLoadingView.setCurrentState(EmptyLoadingViewPod.State.NETWORK_ERROR);
                        } else {
                            emptyLoadingView.setCurrentState(EmptyLoadingViewPod.State.UNEXPECTED_ERROR);
                        }
                    }
                    showErrorSnackbar(jobsRootLayout, jobsLoadError, getString(R.string.btn_msg_ok));
                    break;
                // Show error message from dialog
                case DIALOG:
                    showErrorDialog(jobsLoadError);
                    break;
            }
        });

        viewModel.getJobs().observe(this, jobsResult -> {
            swipeRefreshLayout.setRefreshing(false);
            hideAppBar(mainAppBarLayout);

            // Check if the current pagination is on its first page
            if (currentPage == 1) {
                // Check if fetched data is empty then inform user about empty data and the jobsAdapter is notified at this point
                if (jobsResult.isEmpty()) {
                    emptyLoadingView.setCurrentState(EmptyLoadingViewPod.State.NO_DATA);
                }
                // The rows are replaced even when the result is empty, so rows from a previous
                // filter or refresh are cleared.
                jobsAdapter.updateItems(jobsResult);
            } else {
                //  If there is already data, then remove the loader but only if it was not the first page from the onLoadMore call
                jobsAdapter.removeItem(jobsLoader);
                //  Then add new data which was newly fetched
                jobsAdapter.items.addAll(jobsResult);
                // The new rows were added to items directly, not through the adapter's add
                // methods, so the whole list is redrawn.
                jobsAdapter.notifyDataSetChanged();
            }
        });

        // A new dialog is built on every click. onStop dismisses it and drops the reference.
        filterBtn.setOnClickListener(v -> {
            // Create the dialogView from the Layout
            View view = inflateView(R.layout.layout_dialog_filter_jobs);
            // Create the dialog for use with this view
            filterDialog = createDialog(this, view, Gravity.CENTER, true);

            // Initialized UI elements and get references to them
            TextView clearFilterViewBtn = view.findViewById(R.id.clearFilterBtn);
            TextView searchBtn = view.findViewById(R.id.searchBtn);
            ChipGroup availableFilterChipGp = view.findViewById(R.id.jobChipGp);
            ImageView closeBtn = view.findViewById(R.id.filterCloseBtn);

            // Only one chip in the dialog can be checked at a time.
            availableFilterChipGp.setSingleSelection(true);
            // Closing clears the selection, reloads unfiltered jobs from page 1 and dismisses the
            // dialog.
            closeBtn.setOnClickListener(view1 -> {
                availableFilterChipGp.clearCheck();
                resetFilters();
                filterDialog.dismiss();
            });
            searchBtn.setOnClickListener(view1 -> {
                // A new search always starts from page 1.
                fetchFilteredJobs(true);
                filterDialog.dismiss();
            });

            // Unlike close, clear leaves the dialog open while unfiltered jobs reload.
            clearFilterViewBtn.setOnClickListener(view1 -> {
                availableFilterChipGp.clearCheck();
                selectedFilters.clear();
                // Then call resetFilter method
                resetFilters();

            });
            // Cancelling behaves like clear: the selection is dropped and unfiltered jobs reload.
            filterDialog.setOnCancelListener(dialog -> {
                availableFilterChipGp.clearCheck();
                selectedFilters.clear();
                resetFilters();
            });
            populateFilterChipsWithSelection(availableFilterChipGp, availableFilters, selectedFilters, this);
            // Open the filter dialog here; its content is measured at the dialog's width first
            view.measure(View.MeasureSpec.makeMeasureSpec(getScaledWidth(this, 0.95f), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            if (view.getMeasuredHeight() > getScaledHeight(this, 0.85f)) {
                // Content taller than 85% of the screen height is capped at that height; otherwise
                // the dialog wraps its content. The width is 95% of the screen either way.
                showDialog(filterDialog, getScaledWidth(this, 0.95f), getScaledHeight(this, 0.85f));
            } else {
                showDialog(filterDialog, getScaledWidth(this, 0.95f), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });

        // The clear button on the selected-filters bar drops every filter at once and reloads from
        // page 1.
        clearFilterBtn.setOnClickListener(view -> resetFilters());
    }

    // Create the view model with the injected factory
    @Override
    public JobsViewModel createViewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(JobsViewModel.class);
    }

    // Handle network errors adnd display to the user
    @Override
    public void onNetworkError() {
        swipeRefreshLayout.setRefreshing(false);
        // Handle the network error
        resetAppBarHeight(mainAppBarLayout);
        // Show error state in empty loading
        emptyLoadingView.setCurrentState(EmptyLoadingViewPod.State.NETWORK_ERROR);
    }

    @Override
    public void onErrorActionClicked() {
        // nop
    }

    // Reset all the filters when filter changes/clearFilter button clicked
    public final void resetFilters() {
        // Filter is no longer active
        filterActive = false;
        // Set the filter View visibility to GONE
        filterRootView.setVisibility(View.GONE);
        // clear the selectedFilters
        selectedFilters.clear();
        filterActive = false;
        // Load the first page again
        currentPage = 1;
        // Then load content again
        loadContent();
    }

    // Open the job details for the clicked item
    @Override
    public void onPositionViews(int position, View[] views) {
        // Go to jobs details parentActivity
        startActivity(JobsDetailsActivity.newIntent(this, position, false));
    }

    @Override
    public void onFilterChanged(BaseFilterVO filter, boolean checked) {
        // Check if checked is true then add the selectedFilters to the selectedList otherwise removed it from the selected filters
        if (checked) {
            selectedFilters.add(filter);
        } else {
            // List.remove uses equals, so unchecking relies on BaseFilterVO equality to find the
            // entry.
            selectedFilters.remove(filter);
        }

        // Filter is active then set the filterActive to be true and its visibility to VISIBLE
        filterActive = true;
        // filterActive becomes true even when the last filter is unchecked. Later loads then still
        // go through searchJobs, with an empty list.
        filterRootView.setVisibility(View.VISIBLE);
        populateFilterChips(selectedFilterChipGroup, selectedFilters);
        Log.e("FILTER", selectedFilters.toString());
    }

    @Override
    public void setCategory(CategoryListener.Category category) { }

    // Fetch the filtered jobs
    public final void fetchFilteredJobs(boolean isNewSearch) {
        // Check if this is a newSearch then the currentPage must start from 1 if not then this is from pagination then currentPage remain the same
        currentPage = isNewSearch ? 1 : currentPage;
        // Fetch the filtered jobs from the view model
        viewModel.searchJobs(currentPage, selectedFilters);
        Log.e("FILTER", "Filter from jobs parentActivity " + selectedFilters.toString());
    }


    // This method implement the BaseActivity navigation
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        menuItem.setChecked(menuItem.isChecked());
        // Close the navigation drawer
        drawer.closeDrawer(GravityCompat.START);
        // Post the runnable after closing the drawer
        backgroundHandler.postDelayed(() -> {
            // This runs after the delay. Account, settings and news finish this activity; home and
            // help do not finish it here.
            switch (menuItem.getItemId()) {
                case R.id.nav_home:
                    openHome();
                    break;
                case R.id.nav_jobs:
                    // This screen is already open, so only the drawer closes.
                    drawer.closeDrawer(GravityCompat.START);
                    break;
                case R.id.nav_account:
                    startActivity(ProfileActivity.createIntent(this));
                    finish();
                    break;
                case R.id.nav_settings:
                    startActivity(SettingsActivity.newIntent(this));
                    finish();
                    break;
                case R.id.nav_help:
                    openHelp();
                    break;
                case R.id.nav_news:
                    startActivity(ArticleActivity.newIntent(this));
                    finish();
                    break;
                default:
                    break;
            }
        }, navigationDelay);
        return true;
    }

    // Method to implement pagination for this parentActivity
    @Override
    public void onLoadMore() {
        // Check if the currentPage is the last page then not Load more data and put a toast to tell the user about it
        if (currentPage == lastPage) {
            // No toast is shown when the list is empty, for example when the first page returned
            // nothing. When currentPage exceeds lastPage, nothing happens at all.
            if (jobsAdapter.getItemCount() != 0)
                showToast(this, getString(R.string.toast_txt_no_more_data), R.layout.toast_custom_view, Toast.LENGTH_SHORT);
            // Otherwise check if currentPage is not the last page
        } else if (currentPage < lastPage) {
            showToast(this, getString(R.string.toast_txt_loading_more_data), R.layout.toast_custom_view, Toast.LENGTH_SHORT);
            // Increase the current page to load more data from the API
            // The page is incremented before loadContent, which reads currentPage. For example,
            // page 2 of 5 requests page 3.
            currentPage++;
            // Add a new item for loading in the adapter for loading more data
            jobsAdapter.addItem(jobsLoader);

            // Then load content again
            loadContent();
        }
    }

    @Override
    public void onRefresh() {
        // With a filter active, refresh repeats the search from page 1 instead of reloading all
        // jobs.
        if (filterActive) {
            fetchFilteredJobs(true);
        } else {
            // Set the currentPage to be 1 if refresh was activated
            currentPage = 1;
            swipeRefreshLayout.setRefreshing(true);
            handleContentState(jobsRootLayout, emptyLoadingView, mainAppBarLayout, false, true);
        }
    }

    // Close drawer if open when back pressed
    @Override
    public void onBackPressed() {
        // Back never finishes this screen directly. With the drawer closed it goes home.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // Open the home
            openHome();
        }
    }

    // nav_header button clicked
    public void onNavItemClicked(View view) {
        // nav_my_jobs and goToMyJobsBtn lead to the same screen.
        switch (view.getId()) {
            case R.id.nav_home:
                openHome();
                break;
            case R.id.nav_account:
                startActivity(ProfileActivity.createIntent(this));
                finish();
                break;
            case R.id.nav_settings:
                startActivity(SettingsActivity.newIntent(this));
                finish();
                break;
            case R.id.nav_help:
                openHelp();
                break;
            case R.id.nav_news:
                startActivity(ArticleActivity.newIntent(this));
                finish();
                break;
            case R.id.nav_my_jobs:
            case R.id.goToMyJobsBtn:
                openMyJobs();
                break;
            case R.id.nav_jobs:
                drawer.closeDrawer(GravityCompat.START);
                break;
            default:
                break;
        }
        // The drawer is closed after every click, including ids not listed above.
        drawer.closeDrawer(GravityCompat.START);
    }

    // Dismiss and release the filter dialog
    @Override
    public void onStop() {
        super.onStop();
        // The dialog is dismissed on stop so its window does not outlive the visible activity. The
        // next filter click builds a fresh one.
        if (filterDialog != null) {
            filterDialog.dismiss();
            filterDialog = null;
        }
    }

    @Override
    public View getMenuButton() {
        return jobsRootLayout;
    }

    // Load the jobs, or the filtered jobs when a filter is active
    @Override
    public void loadContent() {
        // The spinner is shown for every load; the jobs and error observers turn it off.
        swipeRefreshLayout.setRefreshing(true);

        // Filtered loads keep currentPage so pagination continues the search. Unfiltered loads
        // also fetch the filter list, but only while none is loaded.
        if (filterActive) {
            fetchFilteredJobs(false);
        } else {
            viewModel.loadJobs(currentPage);
            // load filter when there are no loaded filter yet
            if(availableFilters.isEmpty()) {
                viewModel.loadFilters();
            }
        }
        hideAppBar(mainAppBarLayout);
    }

}
