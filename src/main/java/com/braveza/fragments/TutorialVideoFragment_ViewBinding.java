/*
 * Assigns TutorialVideoFragment's recycler, swipe layout and empty view from the inflated layout
 * during ButterKnife.bind; a missing id or wrong view type makes the lookup throw.
 */
package com.braveza.fragments;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braveza.R;
import com.braveza.components.EmptyLoadingViewPod;
import com.braveza.components.SmartRecyclerView;

public class TutorialVideoFragment_ViewBinding implements Unbinder {

    public TutorialVideoFragment_ViewBinding(TutorialVideoFragment fragment, View source) {
        fragment.tutorialVideoRv = Utils.findRequiredViewAsType(source, R.id.tutorialVideoRv, "field 'tutorialVideoRv'", SmartRecyclerView.class);
        fragment.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // Uses the same emptyView_tutoVideos id as the article binding, since both fragments
        // inflate the same layout.
        fragment.emptyLoadingView = Utils.findRequiredViewAsType(source, R.id.emptyView_tutoVideos, "field 'emptyLoadingView'", EmptyLoadingViewPod.class);
    }

  @Override
  public void unbind() {
  }
}
