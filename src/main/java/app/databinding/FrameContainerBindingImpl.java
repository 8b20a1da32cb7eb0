package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public class FrameContainerBindingImpl extends FrameContainerBinding  {

    /**
     * Null because the layout's only view is slot 0, which needs no id lookup.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public FrameContainerBindingImpl(e.l.d_2 bindingComponent, View root) {
        // One slot: index 0, the FrameLayout.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 1, sViewsWithIds));
    }
    private FrameContainerBindingImpl(e.l.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            );
        // Its tag is cleared once captured. The binding itself is stored on root under a separate
        // key below.
        this.rootFrame.setTag(null);
        root.setTag(e.l.g.a.dataBinding, this);
        this.markAllDirty();
    }

    public void markAllDirty() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        this.d();
    }

    // Whether any bindings are still pending.
    @Override
    public boolean c() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // No bound expressions; only clears the dirty flags.
    @Override
    public void a() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
