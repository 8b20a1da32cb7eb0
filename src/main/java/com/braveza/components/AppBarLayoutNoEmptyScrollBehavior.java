/*
 * Keeps an AppBarLayout from collapsing or expanding on nested scrolls by declining every
 * nested-scroll start, so the coordinator never sends it the scroll events that follow.
 */
package com.braveza.components;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarLayoutNoEmptyScrollBehavior extends AppBarLayout.Behavior {


    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child,
                                       View directTargetChild, View target, int nestedScrollAxes) {
        // The super result is ignored: nested scrolling is never started here
        if(canScroll())
            super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes);
        return false;
    }

    /**
     * Returns false in every case, so the superclass call above is skipped.
     */
    public boolean canScroll() {
        return false;
    }
}
