/*
 * Lists video tutorials in pages inside TutorialActivity, driven by the activity's
 * TutorialViewModel. onViewCreated binds the views, wires the scroll, swipe and retry listeners,
 * attaches the adapter and observes the video and error LiveData. loadMore advances currentPage,
 * appends a loader row and asks for the VIDEO page after two seconds. The videos observer then
 * appends that page, or replaces the list when currentPage is 1.
 */
package com.braveza.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.braveza.R;
import com.braveza.activities.details.TutorialDetailsActivity;
import com.braveza.activities.drawerActivities.TutorialActivity;
import com.braveza.components.EmptyLoadingViewPod;
import com.braveza.components.SmartRecyclerView;
import com.braveza.vos.ErrorVO;
import com.braveza.vos.articles.NewsLoaderVO;

import app.adapters.TutorialAdapter;
import app.callbacks.CategoryListener;
import app.callbacks.PairedViewsListener;
import app.fragments.BaseFragment;
import app.home.viewmodels.BaseViewModel;
import app.home.viewmodels.TutorialViewModel;
import app.utils.PaginationScrollListener;

import java.util.Objects;

public class TutorialVideoFragment extends BaseFragment implements PaginationScrollListener.Callback, EmptyLoadingViewPod.OnRefreshListener, PairedViewsListener {

    public SmartRecyclerView tutorialVideoRv;
    public SwipeRefreshLayout swipeRefreshLayout;
    public EmptyLoadingViewPod emptyLoadingView;
    public PaginationScrollListener scrollListener;
    public TutorialAdapter adapter;
    /**
     * Page counters start at 1; loadMore requests a new page only while currentPage is below
     * lastPage.
     */
    public int currentPage = 1;
    public int lastPage = 1;
    public NewsLoaderVO newsLoader = new NewsLoaderVO();

    public static TutorialVideoFragment newInstance() {
        Bundle args = new Bundle();
        TutorialVideoFragment fragment = new TutorialVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseViewModel createViewModel() {
        // requireNonNull fails fast with a NullPointerException when the fragment has no activity;
        // the host must be a TutorialActivity.
        return ((TutorialActivity) Objects.requireNonNull(getActivity())).getViewModel();
    }

    @Override
    public void setCategory(CategoryListener.Category category) {

    }

    @Override
    public void onPairedViews(String contentId, String title, View[] views) {
        // Starts the detail screen for the tapped video, tagged "video tutorials", animating from
        // the shared views.
        startActivity(TutorialDetailsActivity.newIntent(getContext(), "video tutorials", contentId),
                ((TutorialActivity) getActivity()).makeSceneTransitionBundle(getActivity(), views));
    }

    @Override
    public void loadMore() {
        // With currentPage 1 and lastPage 1 the no-more-data toast shows unless the list is empty.
        // With currentPage 1 and lastPage 3 the page becomes 2 and is fetched. A currentPage above
        // lastPage falls through both branches.
        if (currentPage == lastPage) {
            if (adapter.getItemCount() != 0) {
                showToast(Objects.requireNonNull(getView()).getContext(), getView().getContext().getString(R.string.toast_txt_no_more_data), Toast.LENGTH_SHORT);
            }
        } else if (currentPage < lastPage + 1) {
            showToast(getView().getContext(), getView().getContext().getString(R.string.toast_txt_loading_more_data), Toast.LENGTH_SHORT);
            currentPage++;
            // Added before the delayed request so the loader row is on screen while waiting; the
            // videos observer removes it when the page arrives.
            adapter.addItem(newsLoader);
            // The Handler posts to the looper of the thread calling loadMore, and the lambda
            // passes currentPage as it stands when it fires.
            new Handler().postDelayed(() -> ((TutorialViewModel) viewModel).loadTutorialsByType(currentPage, TutorialViewModel.TutorialType.VIDEO),
                    2 * 1000);
        }
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    @Override
    public void refreshList() {
        // Turns the spinner on and lets the activity run its network-checked load, handing it the
        // empty view as well.
        swipeRefreshLayout.setRefreshing(true);
        ((TutorialActivity) getActivity()).loadWithNetworkCheck(getView(), emptyLoadingView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tutorial_video, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the three view fields that every later line here depends on.
        ButterKnife.bind(this, view);
        scrollListener = new PaginationScrollListener(this, swipeRefreshLayout);
        tutorialVideoRv.setEmptyView(emptyLoadingView);
        tutorialVideoRv.setOnScrollListener(scrollListener);
        emptyLoadingView.showLoading();
        emptyLoadingView.setOnRefreshListener(this);
        swipeRefreshLayout.setRefreshing(true);
        // Both the swipe gesture and the empty view's retry end in refreshList.
        swipeRefreshLayout.setOnRefreshListener(() -> refreshList());

        adapter = new TutorialAdapter(view.getContext(), this, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        tutorialVideoRv.setLayoutManager(layoutManager);
        tutorialVideoRv.setAdapter(adapter);

        ((TutorialViewModel) viewModel).getVideos().observe(getViewLifecycleOwner(), videos -> {
            // Any emission, including one caused by a refresh, first clears the spinner.
            swipeRefreshLayout.setRefreshing(false);
            // Page 1 replaces the list; later pages drop the loader row, are appended and the
            // whole list is redrawn.
            if (currentPage == 1)
                adapter.updateItems(videos);
            else {
                adapter.removeItem(newsLoader);
                // Items go straight into the adapter's list, bypassing its own add methods, so the
                // full redraw below is needed to show them.
                adapter.items.addAll(videos);
                adapter.notifyDataSetChanged();
            }
        });

        ((TutorialViewModel) viewModel).getTutorialError().observe(getViewLifecycleOwner(), errorVO -> {
            swipeRefreshLayout.setRefreshing(false);
            // Non-ERROR types only stop the spinner and show nothing.
            if (errorVO.getErrorType() == ErrorVO.TYPE.ERROR) {
                String msg = getString(R.string.btn_msg_ok);
                activity.showErrorSnackbar(view, errorVO, msg);
            }
        });
    }
}
