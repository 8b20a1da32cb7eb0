/*
 * Wires an EmptyLoadingViewPod's view fields to children of a given root view by resource id,
 * ButterKnife style. All the work happens in the constructor: each field is looked up with
 * findRequiredViewAsType, which throws if an id is missing or the view has the wrong type. The
 * root layout must therefore contain all seven ids before this runs.
 */
package com.braveza.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.braveza.R;

import butterknife.internal.Utils;

public class EmptyLoadingViewPod_ViewBinding implements Unbinder {

    /**
     * errorViewPodView is the inflated root to search. The pod's fields are written directly from
     * this class, so they cannot be private, and they stay null until this constructor returns.
     */
    public EmptyLoadingViewPod_ViewBinding(EmptyLoadingViewPod emptyLoadingViewPod, View errorViewPodView) {
        emptyLoadingViewPod.loadingRootView = Utils.findRequiredViewAsType(errorViewPodView, R.id.loadingRootView, "field 'loadingRootView'", RelativeLayout.class);
        emptyLoadingViewPod.loadingView = Utils.findRequiredViewAsType(errorViewPodView, R.id.loadingAnimView, "field 'loadingView'", LottieAnimationView.class);
        // The string argument only names the field in the exception message when a lookup fails.
        emptyLoadingViewPod.pullToRefreshBtn = Utils.findRequiredViewAsType(errorViewPodView, R.id.tv_empty_pull_btn, "field 'pullToRefreshBtn'", TextView.class);
        emptyLoadingViewPod.emptyIv = Utils.findRequiredViewAsType(errorViewPodView, R.id.iv_empty, "field 'emptyIv'", ImageView.class);
        emptyLoadingViewPod.pullToRefreshTv = Utils.findRequiredViewAsType(errorViewPodView, R.id.tv_empty_refresh, "field 'pullToRefreshTv'", TextView.class);
        emptyLoadingViewPod.errorView = Utils.findRequiredViewAsType(errorViewPodView, R.id.errorView, "field 'errorView'", LinearLayout.class);
        emptyLoadingViewPod.emptyTv = Utils.findRequiredViewAsType(errorViewPodView, R.id.tv_empty, "field 'emptyTv'", TextView.class);
    }

    /** The pod holds its own views for its whole life, so there is nothing to release. */
    @Override
    public void unbind() {
    }

}
