/*
 * Binds a RelativeLayout-rooted layout with an input layout, a button and a status text.
 * mapBindings fills four slots, and the private constructor casts slots 1–3 into the inherited
 * fields and keeps slot 0 as mboundView0. Nothing is bound from data; mDirtyFlags only tracks
 * whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.braveza.R;

public class MesUserIdBindingImpl extends MesUserIdBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1–3 are located by view id. Slot 0, the root, is not listed.
        sViewsWithIds.put(R.id.mesUserIDInputLayout, 1);
        sViewsWithIds.put(R.id.checkBtn, 2);
        sViewsWithIds.put(R.id.mesIdStatusTv, 3);
    }
    /**
     * Starts at -1, then becomes 0x2 through invalidateAll in the constructor. hasPendingBindings() stays true until
     * executeBindings() sets it to zero.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;

    public MesUserIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }
    private MesUserIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the button is slot 2,
        // the status text slot 3 and the input layout slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets 0x2 rather than 0x1. Any nonzero value makes hasPendingBindings() true.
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
