/*
 * Binds a ConstraintLayout-rooted layout with no data expressions. mapBindings fills eight slots,
 * and the private constructor casts slots 1–7 into the inherited fields in the superclass's
 * parameter order and keeps the root as mboundView0. The binding then registers on the root and
 * marks itself pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.braveza.R;

public class PaymentChoosingBindingImpl extends PaymentChoosingBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Seven id-mapped slots, 1–7. Slot 0 is the root and is not listed.
        sViewsWithIds.put(R.id.paymentChoosingLayout, 1);
        sViewsWithIds.put(R.id.otherPaymentOverLayout, 2);
        sViewsWithIds.put(R.id.otherPaymentBtn, 3);
        sViewsWithIds.put(R.id.walletPaymentOverLayout, 4);
        sViewsWithIds.put(R.id.walletPaymentBtn, 5);
        sViewsWithIds.put(R.id.proceedPaymentBtn, 6);
        sViewsWithIds.put(R.id.cancelPaymentBtn, 7);
    }
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PaymentChoosingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sViewsWithIds));
    }
    private PaymentChoosingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot's view type; a view of a different class would throw
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root came from a binding tag, so it alone has its tag cleared.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, so mboundView0 and the inherited fields are set before the pending flag is
        // raised and requestRebind() runs.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x1 outright, the single flag this binding uses.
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
