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

    public void animateRefresh() {
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_fall_down);
        setLayoutAnimation(animation);
        // Notify the adapter's observers that the data set changed
        getAdapter().a_4.b();
        scheduleLayoutAnimation();
    }

    @Override
    public void setAdapter(RecyclerView.f_2 adapter) {
        // Detach from the old adapter so its changes stop toggling the empty view.
        f_2 oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.a_4.unregisterObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.a_4.registerObserver(dataObserver);
        }
        // The new adapter must be non-null: updateEmptyState reads its item count.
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

    public h_2 dataObserver = new h_2() {
        @Override
        public void a() {
            super.a();
            SmartRecyclerView.onDataChanged(SmartRecyclerView.this);
        }

        @Override
        public void b(int positionStart, int itemCount) {
            super.b(positionStart, itemCount);
            SmartRecyclerView.onDataChanged(SmartRecyclerView.this);
        }

        @Override
        public void a(int positionStart, int itemCount) {
            super.a(positionStart, itemCount);
            // animateRefresh notifies observers again, so the empty state gets checked twice.
            animateRefresh();
            updateEmptyState();
        }
    };

    public static void onDataChanged(SmartRecyclerView smartRecyclerView) {
        smartRecyclerView.updateEmptyState();
    }

    public final void updateEmptyState() {
        int itemCount = getAdapter().a();
        boolean empty = itemCount == 0;
        // Without an empty view, both visibilities are left as they are.
        if(emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
            // Exactly one of the list and the empty view is visible. INVISIBLE keeps each view's
            // layout space.
            setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
            emptyView.refreshState();
        }
    }

    public void setEmptyView(EmptyLoadingViewPod emptyView) {
       this.emptyView = emptyView;
    }

}
