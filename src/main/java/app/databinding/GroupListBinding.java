/*
 * Attaches GroupListBaseBinding to a five-slot layout without binding any data. Slots 1 to 4 are
 * filled by id through sViewsWithIds, and slot 0, the root layout, by tag. The flags only mark
 * whether a rebind is pending; executeBindings() clears them and writes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braveza.R;

import androidx.databinding.DataBindingComponent;

public class GroupListBinding extends GroupListBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final RelativeLayout rootLayout;

    /**
     * The initial -1 is replaced by 1 in invalidateAll() before construction ends.
     */
    public long dirtyFlags = -1;

    public GroupListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    private GroupListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the title is slot 1, view-all is 2, see-more is
        // 3 and the list is 4. Each cast must follow the ids in the static block.
        super(bindingComponent, root, 0, (RecyclerView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only slot 0 was found by tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings() return true; executeBindings() resets it to 0 without writing a view.
            this.dirtyFlags = 1L;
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
        sViewsWithIds.put(R.id.titleTv, 1);
        sViewsWithIds.put(R.id.viewAllBtn, 2);
        sViewsWithIds.put(R.id.seeMoreBtn, 3);
        sViewsWithIds.put(R.id.groupRv, 4);
    }
}
