/*
 * Attaches ActivityDetailsBaseBinding to a twelve-view layout without binding any data. The public
 * constructor has mapBindings fill a twelve-slot array, placing views by id in slots 2 to 11
 * through sViewsWithIds, and the private constructor casts each slot into the base class by
 * position. The dirty flags only record whether a pass is pending; executeBindings() clears them
 * and writes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rd.PageIndicatorView;
import com.braveza.R;

import androidx.databinding.DataBindingComponent;

public class ActivityDetailsBinding extends ActivityDetailsBaseBinding {
    /**
     * Maps view id to array slot. Slots 0 and 1 are absent, so mapBindings finds the root and
     * content layouts by their tags instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Set to -1 once the super constructor returns, then replaced by invalidateAll before this
     * constructor ends.
     */
    public long dirtyFlags = -1;

    public ActivityDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sViewsWithIds));
    }

    /**
     * Each cast must match the slot the static block gives that view; for example, bindings[5] is
     * the banner pager. A wrong index fails with ClassCastException only when the types differ, so
     * swapping two TextView slots compiles and runs silently.
     */
    private ActivityDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[9], (TextView) bindings[11],
                (RelativeLayout) bindings[7], (TextView) bindings[10], (TextView) bindings[8],
                (AppBarLayout) bindings[3], (ViewPager) bindings[5], (CollapsingToolbarLayout) bindings[4],
                (RelativeLayout) bindings[1], (PageIndicatorView) bindings[6], (View) bindings[2],
                (CoordinatorLayout) bindings[0]);
        // The views in slots 0 and 1 were found by tag, so their tags are cleared once they are
        // bound.
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        // Registers this binding on the root so that DataBindingUtil.getBinding(root) can return
        // it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Marks bit 1 pending so hasPendingBindings() reports true until executeBindings() resets the flags.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        sViewsWithIds.put(R.id.emptyViewActivityDetails, 2);
        sViewsWithIds.put(R.id.appbarLayout, 3);
        sViewsWithIds.put(R.id.collapseActionView, 4);
        sViewsWithIds.put(R.id.bannerViewPager, 5);
        sViewsWithIds.put(R.id.dotIndicator, 6);
        sViewsWithIds.put(R.id.activityDetailsLayout, 7);
        sViewsWithIds.put(R.id.activityDetailsTitleTv, 8);
        sViewsWithIds.put(R.id.activityDetailsAuthorTv, 9);
        sViewsWithIds.put(R.id.activityDetailsTimeTv, 10);
        sViewsWithIds.put(R.id.activityDetailsContentTv, 11);
    }
}
