/*
 * Binds a ConstraintLayout-rooted layout. mapBindings locates ten slots, and the private
 * constructor casts slots 1–9 into SignUpStepButtonsBinding's parameters and keeps the root as
 * mboundView0. It then registers on the root and marks a rebind pending through invalidateAll.
 * mDirtyFlags is the only state: hasPendingBindings reads it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.braveza.R;

/**
 * No bound expressions, so executeBindings() only clears the flag.
 */
public class SignUpBindingImpl extends SignUpStepButtonsBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Nine id-mapped slots, 1–9. Slot 0 is the root and is reached by its tag.
        sViewsWithIds.put(R.id.signUp_step_one, 1);
        sViewsWithIds.put(R.id.signUp_step_two, 2);
        sViewsWithIds.put(R.id.signUp_step_three, 3);
        sViewsWithIds.put(R.id.step_one_divider, 4);
        sViewsWithIds.put(R.id.step_two_divider, 5);
        sViewsWithIds.put(R.id.frameContainer, 6);
        sViewsWithIds.put(R.id.buttonLayout, 7);
        sViewsWithIds.put(R.id.signUpBackBtn, 8);
        sViewsWithIds.put(R.id.signUpNextBtn, 9);
    }
    /**
     * Nonzero means pending. invalidateAll in the constructor replaces -1 with 0x1.
     */
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sViewsWithIds));
    }
    private SignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional order is slots 7, 6, 8 and 9, then the image buttons as 1, 3 and 2 to match
        // the one-three-two parameter order, then 4 and 5.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that located the root.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, so mboundView0 and the inherited fields are set before requestRebind() runs.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x1 outright, the single flag used.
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
