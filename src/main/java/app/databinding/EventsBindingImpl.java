/*
 * Binds a layout whose root is a SwipeRefreshLayout. The public constructor walks the view tree
 * with mapBindings into six slots, and the private one casts those slots into the inherited view
 * fields, keeps slot 1 and registers the binding on the root. Nothing is bound from data, so
 * mDirtyFlags only records whether a rebind is pending: invalidateAll sets it, hasPendingBindings
 * tests it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.braveza.R;
import com.braveza.components.SmartRecyclerView;

public class EventsBindingImpl extends FilterListBaseBinding  {

    /**
     * Maps layout view ids to binding slots 2–5. Slots 0 and 1 are not listed and are found by
     * their binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.emptyViewEvents, 2);
        sViewsWithIds.put(R.id.filterView, 3);
        sViewsWithIds.put(R.id.selectedFilterChipRv, 4);
        sViewsWithIds.put(R.id.eventsRv, 5);
    }
    /**
     * Any nonzero value means a rebind is pending. The constructor replaces this -1 with 0x1
     * through invalidateAll().
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView1;

    public EventsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, a tagged LinearLayout at 1, and the four id-mapped views at
        // 2–5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }
    private EventsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (SmartRecyclerView) bindings[5]
            , (android.widget.HorizontalScrollView) bindings[3]
            , (com.google.android.material.chip.ChipGroup) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.mboundView1 = (LinearLayout) bindings[1];
        // Clears the tag that located this view during mapping.
        this.mboundView1.setTag(null);
        this.swipeRefresh.setTag(null);
        // Stores this binding on the root under the dataBinding key, so a later lookup on the same
        // root returns it instead of binding again.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, so every field is assigned before the pending flag is raised and requestRebind() is
        // called.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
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
