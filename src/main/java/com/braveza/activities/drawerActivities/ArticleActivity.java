/*
 * Shows a paged list of articles with an optional filter dialog and a navigation drawer. onCreate
 * binds the views, builds the adapter and subscribes to the view model's articles, pagination,
 * filters and errors; those observers write into the adapter, the page counters and the two filter
 * lists. Every load goes through loadContent, which asks for either the plain page currentPage or
 * a filtered search, depending on filterActive. Scrolling to the end calls onLoadMore, which
 * appends a loader row and raises currentPage; the articles observer later swaps that row for the
 * new rows, and the error observer removes it and steps the page back. onFilterChanged,
 * searchWithFilters and clearFilters change the filter selection, and they share selectedFilters
 * and filterActive with loadContent.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.navigation.NavigationView;
import com.braveza.R;
import com.braveza.YEAPP;
import com.braveza.activities.details.ArticleDetailsActivity;
import com.braveza.components.EmptyLoadingViewPod;
import com.braveza.components.SmartRecyclerView;
import com.braveza.vos.articles.NewsLoaderVO;
import com.braveza.vos.base.BaseFilterVO;
import com.braveza.vos.categoryfilter.CategoryFilterVO;
import com.braveza.vos.engineeringfilter.EngineeringTypeFilterVO;

import app.adapters.ArticleAdapter;
import app.ui.base.BaseActivity;
import app.callbacks.CategoryListener;
import app.callbacks.FilterListener;
import app.callbacks.IndexedViewsListener;
import app.di.ApplicationComponent;
import app.ui.scroll.PaginationScrollListener;
import app.home.viewmodels.ArticlesViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for list taps, end-of-list scrolling, retry from the empty
 * view, filter chip toggles and drawer menu picks.
 */
public class ArticleActivity extends BaseActivity<ArticlesViewModel> implements IndexedViewsListener,
        PaginationScrollListener.OnLoadMoreListener, EmptyLoadingViewPod.OnRefreshListener, FilterListener,
        NavigationView.OnNavigationItemSelectedListener {

    // Views bound by ButterKnife
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawer;
    @BindView(R.id.navBtn)
    public ImageButton navBtn;
    @BindView(R.id.newsRv)
    public SmartRecyclerView newsRv;
    @BindView(R.id.filterView)
    public RelativeLayout selectedFilterView;
    @BindView(R.id.clearFilterViewBtn)
    public TextView clearFilterViewBtn;
    @BindView(R.id.selectedFilterChipRv)
    public ChipGroup selectedFilterChipGroup;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.emptyView_articles)
    public EmptyLoadingViewPod emptyLoadingView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.newsRootLayout)
    public CoordinatorLayout newsRootLayout;
    @BindView(R.id.filterBtn)
    public ImageButton filterBtn;
    @BindView(R.id.nav_view)
    public NavigationView navigationView;

    /**
     * Rebuilt on each filter button tap and set to null again in onStop.
     */
    public AlertDialog filterDialog;

    public ArticleAdapter adapter;

    /**
     * The filters observer fills the first two lists, split by type, and drops entries of any
     * other filter type. selectedFilters holds the user's picks across dialog openings and feeds
     * both the chip bar and searchWithFilters.
     */
    public List<BaseFilterVO> engineeringFilters = new ArrayList<>();
    public List<BaseFilterVO> categoryFilters = new ArrayList<>();
    public List<BaseFilterVO> selectedFilters = new ArrayList<>();

    /**
     * One shared loader instance: onLoadMore adds it at the end of the list and the same object is
     * later passed to removeItem.
     */
    public NewsLoaderVO newsLoader = new NewsLoaderVO();
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ArticleActivity.class);
        return intent;
    }

    /**
     * The page loaded or being loaded. The pagination observer overwrites it, onLoadMore raises it
     * and the error observer steps it back. lastPage stays 5 until the first pagination reply
     * arrives.
     */
    public int currentPage = 1;
    public int lastPage = 5;
    /**
     * filterActive sends loadContent to the filtered search. hasFilterResults records that a
     * non-empty filter list has arrived, after which loadContent stops asking for filters.
     */
    public boolean filterActive = false;
    public boolean hasFilterResults = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // createViewModel reads viewModelFactory, so the factory and prefs are taken from the
        // application component before super.onCreate runs.
        ApplicationComponent applicationComponent =
                ((YEAPP) getApplicationContext()).getAppComponent();
        viewModelFactory = applicationComponent.viewModelFactoryProvider.get();
        prefs = applicationComponent.preferencesProvider.get();
        applicationComponent.fragmentInjector();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        ButterKnife.bind(this);
        drawerState = 1;

        newsRv.setEmptyView(emptyLoadingView);

        // Set scroll Listener on recycler view
        newsRv.setOnScrollListener(new PaginationScrollListener(this, swipeRefreshLayout));

        // initial state
        emptyLoadingView.setCurrentState(EmptyLoadingViewPod.State.INITIAL);
        emptyLoadingView.setOnRefreshListener(this);
        // The spinner stays on until the articles observer or the error observer turns it off.
        swipeRefreshLayout.setRefreshing(true);
        filterBtn.setVisibility(View.INVISIBLE);
        selectedFilterView.setVisibility(View.GONE);


        // Nav drawer
        setupNavDrawer(toolbar, drawer, navigationView, navBtn, this);

        // set selected
        highlightNavItem(drawer,R.id.nav_news);

        // init Adapter
        adapter = new ArticleAdapter(this, this);

        RecyclerView.LayoutManager titlesLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        newsRv.setLayoutManager(titlesLayoutManager);
        newsRv.setAdapter(adapter);
        addDivider(newsRv);

        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);

        handleContentState(newsRootLayout, emptyLoadingView, null, false, false);

        // All Articles
        viewModel.getArticles().observe(this, articles -> {
            // remove swipe to refresh
            swipeRefreshLayout.setRefreshing(false);
            // Page 1 replaces the whole list, so a refresh or a new filter drops the old rows. A
            // later page is appended: when page 2 arrives, the list ends with the loader row,
            // which is removed before the new rows are added and the list redrawn.
            if (currentPage == 1) {
                if (articles.isEmpty()) {
                    emptyLoadingView.setCurrentState(EmptyLoadingViewPod.State.NO_DATA);
                }
                adapter.updateItems(articles);
            } else {
                adapter.removeItem(newsLoader);
                adapter.items.addAll(articles);
                adapter.notifyDataSetChanged();
            }
        });

        // Pagination data
        viewModel.getPagination().observe(this, pagination -> {
            // The server's numbers overwrite the local counters, so onLoadMore compares against
            // the real last page.
            currentPage = pagination.getCurrentPage();
            lastPage = pagination.getLastPage();
        });

        // Filter Response
        viewModel.getFilters().observe(this, filterVOs -> {
            categoryFilters.clear();
            engineeringFilters.clear();
            // A null or empty answer hides the filter button and leaves hasFilterResults false, so
            // the next unfiltered loadContent asks for filters again.
            if (filterVOs != null && !filterVOs.isEmpty()) {
                for (BaseFilterVO filterVO : filterVOs) {
                    if (filterVO instanceof EngineeringTypeFilterVO) {
                        engineeringFilters.add(filterVO);
                    } else if (filterVO instanceof CategoryFilterVO) {
                        categoryFilters.add(filterVO);
                    }
                }

                filterBtn.setVisibility(View.VISIBLE);
                hasFilterResults = true;
            } else {
                filterBtn.setVisibility(View.INVISIBLE);
                hasFilterResults = false;
            }
        });

        // Error Response
        viewModel.getError().observe(this, errorVO -> {

            // Types other than ERROR and DIALOG are ignored.
            switch (errorVO.getErrorType()) {
                case ERROR:
                    // remove swipe to refresh
                    swipeRefreshLayout.setRefreshing(false);
                    // The loader row goes on any failure. On page 1 the list is also cleared, so
                    // the empty view's error state is what shows; a failed later page is asked for
                    // again by the next scroll.
                    adapter.removeItem(newsLoader);
                    if (currentPage == 1) {
                        adapter.clear();
                    } else {
                        // For example, a failed page 3 sets currentPage back to 2.
                        currentPage -= 1;
                    }
                    // While filtering, any failure shows SEARCH_ERROR. Otherwise the error message
                    // text is compared with the no-network string to choose NETWORK_ERROR or
                    // UNEXPECTED_ERROR.
                    if (filterActive) {
                        emptyLoadingView.setCurrentState(EmptyLoadingViewPod.State.SEARCH_ERROR);
                    } else {
                        if (getErrorMessage(errorVO).equals(getString(R.string.error_msg_no_network))) {
                            emptyLoadingView.setCurrentState(
                                    EmptyLoadingViewPod.State.NETWORK_ERROR);

                        } else {
                            emptyLoadingView.setCurrentState(
                                    EmptyLoadingViewPod.State.UNEXPECTED_ERROR);
                        }
                    }

                    // show Snack bar
                    showErrorSnackbar(
                            newsRootLayout,
                            errorVO,
                            getString(R.string.btn_msg_ok));
                    break;
                case DIALOG:
                    showErrorDialog(errorVO);
                    break;
            }
        });

        filterBtn.setOnClickListener(view -> {

            // The dialog opens only when at least one filter of either type has arrived; with
            // none, a tap does nothing.
            int size = engineeringFilters.size() + categoryFilters.size();

            if (size > 0) {
                View view1 = inflateView(R.layout.layout_dialog_filter);
                filterDialog = createDialog(this, view1, Gravity.CENTER,
                        true);
                TextView clearBtn = view1.findViewById(R.id.clearFilterBtn);
                TextView searchBtn = view1.findViewById(R.id.searchBtn);
                ChipGroup categoryChipGp = view1.findViewById(R.id.categoryChipGp);
                ChipGroup majorChipGp = view1.findViewById(R.id.majorChipGp);
                NestedScrollView filterLayout = view1.findViewById(R.id.filterLayout);
                ImageView cancelBtn = view1.findViewById(R.id.filterCloseBtn);

                // The close icon, the clear button and cancelling the dialog all uncheck both chip
                // groups and call clearFilters, which reloads page 1 without filters. Only the
                // close icon also dismisses the dialog; the clear button leaves it open.
                cancelBtn.setOnClickListener(view11 -> {
                    categoryChipGp.clearCheck();
                    majorChipGp.clearCheck();
                    clearFilters();
                    filterDialog.dismiss();
                });

                // The search starts again from page 1 with whatever selectedFilters holds at that
                // moment.
                searchBtn.setOnClickListener(view12 -> {
                    searchWithFilters(true);
                    filterDialog.dismiss();

                });

                clearBtn.setOnClickListener(view13 -> {
                    categoryChipGp.clearCheck();
                    majorChipGp.clearCheck();
                    clearFilters();

                });

                filterDialog.setOnCancelListener(dialogInterface -> {
                    categoryChipGp.clearCheck();
                    majorChipGp.clearCheck();
                    clearFilters();
                });

                // Each chip group is built from its own filter list, with selectedFilters marking
                // earlier picks and this activity passed as the FilterListener.
                populateFilterChipsWithSelection(majorChipGp, engineeringFilters, selectedFilters, this);
                populateFilterChipsWithSelection(categoryChipGp, categoryFilters, selectedFilters, this);

                // The dialog is sized from the screen with factors of 0.9 for width and 0.85 for
                // height.
                showDialog(filterDialog, getScaledWidth(this, 0.9f), getScaledHeight(this, 0.85f));
            }

        });

        // The clear link on the selected-filter bar drops all filters through the same
        // clearFilters path as the dialog.
        clearFilterViewBtn.setOnClickListener(view -> clearFilters());
    }

    @Override
    public void logout() {
        super.logout();
    }


    @Override
    public ArticlesViewModel createViewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(ArticlesViewModel.class);
    }

    @Override
    public void onNetworkError() {
        swipeRefreshLayout.setRefreshing(false);
        emptyLoadingView.setCurrentState(EmptyLoadingViewPod.State.NETWORK_ERROR);
    }

    /**
     * Resets every piece of filter state, hides the bar and reloads page 1. filterActive is set
     * false before loadContent runs, so the reload takes the unfiltered path.
     */
    public final void clearFilters() {
        filterActive = false;
        selectedFilterChipGroup.removeAllViews();
        selectedFilters.clear();
        selectedFilterView.setVisibility(View.GONE);
        currentPage = 1;
        loadContent();
    }

    @Override
    public void onFilterChanged(BaseFilterVO filter, boolean isChecked) {
        if (isChecked) {
            selectedFilters.add(filter);
        } else {
            selectedFilters.remove(filter);
        }
        populateFilterChips(selectedFilterChipGroup, selectedFilters);
        filterActive = true;
        selectedFilterView.setVisibility(View.VISIBLE);
    }

    /**
     * resetPage true restarts at page 1 (dialog search, pull to refresh). false keeps currentPage,
     * which is how loadContent asks for the next filtered page after onLoadMore.
     */
    public final void searchWithFilters(boolean resetPage) {
        currentPage = resetPage ? 1 : currentPage;
        viewModel.loadFilteredArticles(currentPage, selectedFilters);
        Log.e("FILTER", selectedFilters.toString());
    }

    @Override
    public void setCategory(CategoryListener.Category category) {

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        item.setChecked(item.isChecked());
        drawer.closeDrawer(Gravity.START);
        // The switch runs on backgroundHandler after navigationDelay ms, once the drawer has been
        // asked to close.
        backgroundHandler.postDelayed(() -> {
            // The news entry only closes the drawer, since this screen is already open. The
            // account, settings and jobs entries finish this activity after starting the next one.
            switch (item.getItemId()) {
                case R.id.nav_home:
                    openHome();
                    break;
                case R.id.nav_news:
                    drawer.closeDrawer(Gravity.START);
                    return;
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
                case R.id.nav_jobs:
                    startActivity(JobsActivity.createIntent(this));
                    finish();
                    break;
            }
        }, navigationDelay);
        return true;
    }

    @Override
    public View getMenuButton() {
        return newsRootLayout;
    }


    @Override
    public void loadContent() {
        swipeRefreshLayout.setRefreshing(true);
        // Filters are fetched together with the unfiltered list, and only until a non-empty filter
        // list has come back.
        if (filterActive) {
            searchWithFilters(false);
        } else {
            viewModel.loadArticles(currentPage);
            if (!hasFilterResults) {
                viewModel.loadFilters();
            }
        }
    }

    @Override
    public void onIndexedViews(int position, View[] views) {
        // Only the tapped position is passed on; the views array is not used here.
        startActivity(ArticleDetailsActivity.createIntent(this,
                position, false));
    }

    @Override
    public void onErrorActionClicked() {

    }

    @Override
    public void onLoadMore() {
        // With currentPage 5 and lastPage 5, a non-empty list shows the no-more-data toast and
        // nothing loads. With currentPage 2 and lastPage 5, the page becomes 3, the loader row is
        // appended and loadContent fetches that page. A currentPage above lastPage matches neither
        // branch.
        if (currentPage == lastPage) {
            if (adapter.getItemCount() != 0) {
                showToast(this, getString(R.string.toast_txt_no_more_data),
                        R.layout.toast_custom_view
                        , Toast.LENGTH_SHORT);
            }
        } else if (currentPage < lastPage + 1) {
            showToast(this, getString(R.string.toast_txt_loading_more_data), R.layout.toast_custom_view, Toast.LENGTH_SHORT);
            currentPage += 1;
            adapter.addItem(newsLoader);
            loadContent();
        }
    }

    @Override
    public void onRefresh() {
        // A filtered list restarts at page 1 through searchWithFilters. Otherwise the page is
        // reset and the content state is handled again with the spinner on.
        if (filterActive) {
            searchWithFilters(true);
        } else {
            currentPage = 1;
            swipeRefreshLayout.setRefreshing(true);
            handleContentState(newsRootLayout, emptyLoadingView, null, false, false);
        }


    }


    @Override
    public void onBackPressed() {
        // Back never goes straight to the previous screen: it closes an open drawer, or else opens
        // home.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            openHome();
        }
    }

    public void onNavItemClicked(View view) {

        // Every branch is followed by closing the drawer, including the branches that finish this
        // activity.
        switch (view.getId()) {
            case R.id.nav_jobs:
                startActivity(JobsActivity.createIntent(this));
                finish();
                break;
            case R.id.nav_news:
                drawer.closeDrawer(Gravity.START);
                break;
            case R.id.nav_settings:
                startActivity(SettingsActivity.newIntent(this));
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
                openHome();
                break;
        }

        drawer.closeDrawer(Gravity.START);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();

        // A dialog that is showing is dismissed and the reference dropped, so the next filter tap
        // builds a fresh dialog.
        if (filterDialog != null && filterDialog.isShowing()) {
            filterDialog.dismiss();
        }

        filterDialog = null;

    }
}
