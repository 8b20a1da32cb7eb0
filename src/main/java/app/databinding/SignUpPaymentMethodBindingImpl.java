/*
 * The public constructor has mapBindings gather the root and five id-mapped views into a six-slot
 * array; the private one casts them, keeps the root, tags it with this binding and calls
 * invalidateAll, which sets the dirty flag and calls requestRebind so the pending bindings get
 * scheduled to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.braveza.R;

/**
 * Five id-mapped views under a root ConstraintLayout. Nothing is bound, so executeBindings() only clears the
 * flag.
 */
public class SignUpPaymentMethodBindingImpl extends SignUpPaymentMethodBinding  {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, which needs no
     * entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView1, 1);
        sViewsWithIds.put(R.id.paymentTitleTv, 2);
        sViewsWithIds.put(R.id.paymentMethodRv, 3);
        sViewsWithIds.put(R.id.paymentMethodRadioGroup, 4);
        sViewsWithIds.put(R.id.skipForNowBtn, 5);
    }
    /**
     * Starts as -1, every bit set, so hasPendingBindings is true until executeBindings first
     * clears it; invalidateAll resets it to bit 0.
     */
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SignUpPaymentMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots, indexes 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }
    private SignUpPaymentMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base keeps none of these views, so only mboundView0 stays reachable through this
        // object.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets a later lookup on the root view find this binding rather than creating another.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, so mboundView0 is set before the pending flag is raised and requestRebind() runs.
        this.invalidateAll();
    }

    public void invalidateAll() {
        // Every access to mDirtyFlags takes this object's lock, so a set and a clear on different
        // threads cannot interleave.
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
