/*
 * Shows a filter's name as the text of a single Chip. The binding array has one slot, the chip,
 * which is found without an id map. executeBindings() reads the filter field and writes the chip's
 * text only when bit 0 or bit 1 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.braveza.vos.FilterVO;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FilterBinding extends FilterBaseBinding {
    /**
     * With a null map, mapBindings places views only by tag, which fills the one slot.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final Chip filterChip;
    public long dirtyFlags = -1;

    public FilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sViewsWithIds));
    }

    private FilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.filterChip = (Chip) bindings[0];
        this.filterChip.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        String filterName;
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FilterVO filter = this.filter;
        // Trace: after construction the flags are 2, and 2 & 3 is 2, so the chip gets the filter's
        // name, or null text if filter is null. Assigning filter alone sets no bit, so a new name
        // shows only after a later invalidateAll().
        if ((dirtyFlags2 & 3) == 0 || filter == null) {
            filterName = null;
        } else {
            filterName = filter.getFilterName();
        }
        if ((dirtyFlags2 & 3) != 0) {
            TextViewBindingAdapter.setText(this.filterChip, filterName);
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
}
