/*
 * Binds a ConstraintLayout-rooted layout with no data expressions. The public constructor maps
 * eight slots, and the private one casts slots 1–7 into the superclass parameters and holds the
 * root as mboundView0; invalidateAll then marks a rebind pending. hasPendingBindings and
 * executeBindings only test and clear that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.braveza.R;

public class PendingStatusBindingImpl extends PendingStatusBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1–7 are found by view id; the root at slot 0 is reached by its tag.
        sViewsWithIds.put(R.id.pendingIv, 1);
        sViewsWithIds.put(R.id.pendingTitleTv, 2);
        sViewsWithIds.put(R.id.pendingTv, 3);
        sViewsWithIds.put(R.id.suggestionTv, 4);
        sViewsWithIds.put(R.id.checkStatusButton, 5);
        sViewsWithIds.put(R.id.useTrialButton, 6);
        sViewsWithIds.put(R.id.exitBtn, 7);
    }
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PendingStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sViewsWithIds));
    }
    private PendingStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the first argument is slot 5, the second slot
        // 7, then slots 1–4 and slot 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that located the root during mapping.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after every field is set, so the rebind request sees a complete binding.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
