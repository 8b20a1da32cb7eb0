package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.braveza.R;

public class PendingStatusBindingImpl extends PendingStatusBinding  {

    /**
     * Slots 1 to 7 come from view ids. Slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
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

    public PendingStatusBindingImpl(e.l.d_2 bindingComponent, View root) {
        // 8 slots, indexes 0 to 7.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 8, sViewsWithIds));
    }
    private PendingStatusBindingImpl(e.l.d_2 bindingComponent, View root, Object[] bindings) {
        // Argument order follows PendingStatusBinding: check status is slot 5, exit is 7 and trial
        // is 6.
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
        this.mboundView0.setTag(null);
        root.setTag(e.l.g.a.dataBinding, this);
        // Called last, so all fields exist before the single pending flag 0x1 is set.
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
