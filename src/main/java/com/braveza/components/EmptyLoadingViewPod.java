/*
 * A frame that inflates its layout, binds its child views and renders currentState through
 * refreshState. Every state change goes through setCurrentState, so the views never lag behind the
 * state. LOADING shows only the animation, and INITIAL hides both the loading and error views. The
 * remaining states show the error view with a message, an image and either a retry button or a
 * pull hint. A retry tap switches to LOADING before calling the listener, so the screen only has
 * to set the next state once its load finishes.
 */
package com.braveza.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.braveza.R;

/**
 * Stands in for a list or a details page while it has nothing to show: a loading animation, or a
 * message for no data, no network, an unexpected error or a search without results. The retry
 * button hands on to the screen's OnRefreshListener.
 */
public class EmptyLoadingViewPod extends FrameLayout {

    /**
     * INITIAL means nothing is drawn inside the pod; it does not change the pod's own visibility.
     */
    public enum State {INITIAL, LOADING, NO_DATA, NETWORK_ERROR, UNEXPECTED_ERROR, SEARCH_ERROR}

    public interface OnRefreshListener {
        void onRefresh();
    }

    public RelativeLayout loadingRootView;
    public LottieAnimationView loadingView;
    public TextView pullToRefreshBtn;
    public ImageView emptyIv;
    public TextView pullToRefreshTv;
    public LinearLayout errorView;
    public TextView emptyTv;

    /**
     * Starts as INITIAL, so the constructor's first refreshState hides both the loading and error
     * views.
     */
    private State currentState = State.INITIAL;
    private OnRefreshListener onRefreshListener;

    public EmptyLoadingViewPod(Context context) {
        this(context, null);
    }

    public EmptyLoadingViewPod(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyLoadingViewPod(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_pod_empty_loading, this, true);
        // The click listener and refreshState use the view fields right after this, so they must
        // be bound by this point.
        new EmptyLoadingViewPod_ViewBinding(this, this);
        pullToRefreshBtn.setOnClickListener(v -> {
            // Without a listener, a tap does nothing, not even a state change.
            if (onRefreshListener != null) {
                setCurrentState(State.LOADING);
                onRefreshListener.onRefresh();
            }
        });
        refreshState();
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public State getCurrentState() {
        return currentState;
    }

    public void setCurrentState(State state) {
        currentState = state;
        refreshState();
    }

    public void showLoading() {
        // Also makes the pod itself visible again after hide.
        setVisibility(View.VISIBLE);
        setCurrentState(State.LOADING);
    }

    public void hideLoading() {
        // Only leaves LOADING; an error or no-data message already on show stays.
        if (currentState == State.LOADING) {
            setCurrentState(State.INITIAL);
        }
    }

    public void hide() {
        // The state is reset before the pod goes GONE, so the animation is cancelled rather than
        // left running in a hidden view.
        setCurrentState(State.INITIAL);
        setVisibility(View.GONE);
    }

    public void onNetworkUnavailable() {
        setCurrentState(State.NETWORK_ERROR);
    }

    /** Shows the views of the current state. */
    public void refreshState() {
        boolean loading = currentState == State.LOADING;
        loadingRootView.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            loadingView.playAnimation();
        } else {
            loadingView.cancelAnimation();
        }
        // INITIAL and LOADING both hide the error view, and the return skips the message setup.
        if (loading || currentState == State.INITIAL) {
            errorView.setVisibility(View.GONE);
            return;
        }
        int message;
        boolean retry = false;
        // Only network and unexpected errors offer retry. NO_DATA, which falls to default, shows
        // the data image, no button and the pull-to-refresh text; SEARCH_ERROR shows the same
        // without the text.
        switch (currentState) {
            case NETWORK_ERROR:
                message = R.string.empty_msg_network_error;
                retry = true;
                break;
            case UNEXPECTED_ERROR:
                message = R.string.empty_msg_unexpected_error;
                retry = true;
                break;
            case SEARCH_ERROR:
                message = R.string.empty_msg_search_error;
                break;
            default:
                message = R.string.empty_msg_no_data;
                break;
        }
        errorView.setVisibility(View.VISIBLE);
        emptyTv.setText(message);
        emptyIv.setImageResource(retry ? R.drawable.ic_empty_error : R.drawable.ic_empty_data);
        pullToRefreshBtn.setVisibility(retry ? View.VISIBLE : View.GONE);
        pullToRefreshTv.setVisibility(currentState == State.NO_DATA ? View.VISIBLE : View.GONE);
    }
}
