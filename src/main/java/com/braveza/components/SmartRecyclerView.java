/*
 * A RecyclerView that trades visibility with an EmptyLoadingViewPod depending on whether its
 * adapter has items. setAdapter moves a shared observer from the old adapter to the new one and
 * recomputes the empty state. The observer recomputes it again on change and removal, and on
 * insertion also replays a fall-down animation. Nothing shows until setEmptyView is called.
 */
package com.braveza.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

import com.braveza.R;

public class SmartRecyclerView extends RecyclerView {
    public EmptyLoadingViewPod emptyView;

    /**
     * Reloads the animation, forces a full rebind and schedules the animation for the next layout.
     * notifyDataSetChanged also reaches dataObserver.onChanged, which runs updateEmptyState as
     * well.
     */
    public void animateRefresh() {
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_fall_down);
        setLayoutAnimation(animation);
        // Notify the adapter's observers that the data set changed
        getAdapter().notifyDataSetChanged();
        scheduleLayoutAnimation();
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Unregistering first stops a replaced adapter from driving this view's empty state.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        // A null adapter, as when the list is cleared, counts as empty.
        updateEmptyState();
    }

    public SmartRecyclerView(Context context) {
        super(context);
    }

    public SmartRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            SmartRecyclerView.onDataChanged(SmartRecyclerView.this);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            SmartRecyclerView.onDataChanged(SmartRecyclerView.this);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            animateRefresh();
            updateEmptyState();
        }
    };

    public static void onDataChanged(SmartRecyclerView smartRecyclerView) {
        smartRecyclerView.updateEmptyState();
    }

    /**
     * For example, 0 items shows the pod and hides the list, and 3 items does the reverse.
     * INVISIBLE keeps each view's layout space, and the list's own visibility changes only when an
     * empty view is set.
     */
    public final void updateEmptyState() {
        int itemCount = getAdapter() == null ? 0 : getAdapter().getItemCount();
        boolean empty = itemCount == 0;
        if(emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
            setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
            emptyView.refreshState();
        }
    }

    public void setEmptyView(EmptyLoadingViewPod emptyView) {
       this.emptyView = emptyView;
    }

}
