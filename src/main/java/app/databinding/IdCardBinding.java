/*
 * Binds an ID card form. mapBindings fills four slots from sViewsWithIds: slots 1 to 3 (input
 * layout, check button, image picker) go to IdCardBindingBase, and slot 0 is kept as the
 * RelativeLayout root. The root view is tagged with this binding, and invalidateAll sets
 * mDirtyFlags to 2 and requests a rebind. executeBindings only clears the flags under synchronized
 * (this), so no view gets data from this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braveza.R;

public class IdCardBinding extends IdCardBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mesUserIDInputLayout, 1);
        sViewsWithIds.put(R.id.checkBtn, 2);
        sViewsWithIds.put(R.id.mesIDCardImagePicker, 3);
    }

    public final RelativeLayout rootLayout;
    public long mDirtyFlags;

    public IdCardBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sViewsWithIds));
    }

    private IdCardBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow IdCardBindingBase's order: button from slot 2, image from slot 3, input
        // layout from slot 1.
        super(component, root, 0, (android.widget.Button) bindings[2],
                (android.widget.ImageView) bindings[3],
                (com.google.android.material.textfield.TextInputLayout) bindings[1]);
        // invalidateAll at the end of the constructor replaces this with 2.
        mDirtyFlags = -1L;
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
