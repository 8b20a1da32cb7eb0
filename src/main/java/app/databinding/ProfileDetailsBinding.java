/*
 * Binds a profile details form with address, occupation, phone, gender and date-of-birth fields.
 * mapBindings fills fourteen slots: thirteen child views from sViewsWithIds and the
 * NestedScrollView root at slot 0. The constructor hands the child views to
 * ProfileDetailsBindingBase, tags the root with this binding, then calls invalidateAll.
 * mDirtyFlags, guarded by synchronized (this), is set to 1 by invalidateAll and cleared by
 * executeBindings; hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braveza.R;

public class ProfileDetailsBinding extends ProfileDetailsBindingBase {

    /**
     * Each title TextView takes the slot just before its input layout. Gender uses title 7, error
     * text 8, chip group 9, and male and female chips 10 and 11.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userAddressTitle, 1);
        sViewsWithIds.put(R.id.userAddressInputLayout, 2);
        sViewsWithIds.put(R.id.occupationTitle, 3);
        sViewsWithIds.put(R.id.occupationInputLayout, 4);
        sViewsWithIds.put(R.id.phoneNumberTitle, 5);
        sViewsWithIds.put(R.id.phoneNumberInputLayout, 6);
        sViewsWithIds.put(R.id.genderTitle, 7);
        sViewsWithIds.put(R.id.genderErrorTv, 8);
        sViewsWithIds.put(R.id.genderInputLayout, 9);
        sViewsWithIds.put(R.id.maleGenderChip, 10);
        sViewsWithIds.put(R.id.femaleGenderChip, 11);
        sViewsWithIds.put(R.id.dobTitle, 12);
        sViewsWithIds.put(R.id.dobInputLayout, 13);
    }

    public final NestedScrollView rootLayout;
    public long mDirtyFlags;


    public ProfileDetailsBinding(DataBindingComponent component, View root) {
        // 14 is the thirteen mapped ids plus the root in slot 0.
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, sViewsWithIds));
    }

    private ProfileDetailsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Runs from the date-of-birth layout (slot 13) down to the address title (slot 1),
        // following the base parameter list. A cast that does not match the inflated view's class
        // throws ClassCastException.
        super(component, root, 0,
                (com.google.android.material.textfield.TextInputLayout) bindings[13],
                (android.widget.TextView) bindings[12],
                (com.google.android.material.chip.Chip) bindings[11],
                (android.widget.TextView) bindings[8],
                (com.google.android.material.chip.ChipGroup) bindings[9],
                (android.widget.TextView) bindings[7],
                (com.google.android.material.chip.Chip) bindings[10],
                (com.google.android.material.textfield.TextInputLayout) bindings[4],
                (android.widget.TextView) bindings[3],
                (com.google.android.material.textfield.TextInputLayout) bindings[6],
                (android.widget.TextView) bindings[5],
                (com.google.android.material.textfield.TextInputLayout) bindings[2],
                (android.widget.TextView) bindings[1]);
        // invalidateAll below replaces this with 1 before the constructor returns.
        mDirtyFlags = -1L;
        rootLayout = (NestedScrollView) bindings[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    /**
     * No view is written; clearing the flags is what makes hasPendingBindings return false until
     * invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is the same one the writers use; Java does not promise atomic reads of a
        // non-volatile long without it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
