/*
 * Binds a CoordinatorLayout-rooted detail layout with no data expressions. The public constructor
 * maps thirteen slots, and the private one casts them into TutorialDetailsBinding's parameters,
 * clears the tags on the two tag-located views and registers on the root. invalidateAll then sets
 * flag 0x2 and requests a rebind; hasPendingBindings and executeBindings only test and clear that
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.braveza.R;

public class TutorialDetailsBindingImpl extends TutorialDetailsBinding  {


    /**
     * Slots 2–12 are found by view id. Slot 0, the root, and slot 1 are not listed and are found
     * by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.emptyView_tutorialDetails, 2);
        sViewsWithIds.put(R.id.appbarLayout, 3);
        sViewsWithIds.put(R.id.collapseActionView, 4);
        sViewsWithIds.put(R.id.tutorialHeadIv, 5);
        sViewsWithIds.put(R.id.playVideoBtn, 6);
        sViewsWithIds.put(R.id.tutorialDetailsLayout, 7);
        sViewsWithIds.put(R.id.tutorialDetailsTitleTv, 8);
        sViewsWithIds.put(R.id.tutorialDetailsAuthorTv, 9);
        sViewsWithIds.put(R.id.tutorialDetailsTimeTv, 10);
        sViewsWithIds.put(R.id.tutorialDetailsTagTv, 11);
        sViewsWithIds.put(R.id.tutorialDetailsContentTv, 12);
    }
    /**
     * Holds -1 until the constructor's invalidateAll sets 0x2. There is no setter, so executeBindings() just
     * clears it.
     */
    public long mDirtyFlags = -1L;

    public TutorialDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sViewsWithIds));
    }
    private TutorialDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes coordinatorLayout and slot 1 becomes detailsContainer; the
        // rest follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.coordinatorLayout.setTag(null);
        // Only these two views were located by tag, so only they need it cleared.
        this.detailsContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after the fields are assigned, so the rebind request sees a complete binding.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Written under the lock so that a concurrent executeBindings() clearing the flag
            // cannot interleave with this write.
            mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    // Whether any bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // No bound expressions; only clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
