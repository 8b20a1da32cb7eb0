/*
 * Binds the profile edit screen: a toolbar with save, edit, discard and navigation buttons, a
 * profile image picker, and input layouts for name, address, occupation, phone and date of birth.
 * mapBindings fills 25 slots. Slots 1 to 24 go to the ProfileFormBinding constructor, and slot 0
 * is kept as the RelativeLayout root. mDirtyFlags is the only state here; each access goes through
 * synchronized (this). invalidateAll sets it to 1 and requests a rebind, and hasPendingBindings
 * reports any nonzero value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braveza.R;

public class ProfileEditBinding extends ProfileFormBinding {

    /**
     * Twenty-four ids map to slots 1 to 24; slot 0 is the root, so mapBindings gets 25.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.saveBtn, 2);
        sViewsWithIds.put(R.id.editBtn, 3);
        sViewsWithIds.put(R.id.discardBtn, 4);
        sViewsWithIds.put(R.id.navBtn, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.profileEditRootLayout, 7);
        sViewsWithIds.put(R.id.profileErrorTv, 8);
        sViewsWithIds.put(R.id.userNameTitle, 9);
        sViewsWithIds.put(R.id.userAddressTitle, 10);
        sViewsWithIds.put(R.id.occupationTitle, 11);
        sViewsWithIds.put(R.id.phoneNumberTitle, 12);
        sViewsWithIds.put(R.id.dobTitle, 13);
        sViewsWithIds.put(R.id.subscriptionBtn, 14);
        sViewsWithIds.put(R.id.divider, 15);
        sViewsWithIds.put(R.id.profileImagePickerLayout, 16);
        sViewsWithIds.put(R.id.profileImagePicker, 17);
        sViewsWithIds.put(R.id.imageEditSignIv, 18);
        sViewsWithIds.put(R.id.profileImagePickerOverlayLayout, 19);
        sViewsWithIds.put(R.id.userNameInputLayout, 20);
        sViewsWithIds.put(R.id.userAddressInputLayout, 21);
        sViewsWithIds.put(R.id.occupationInputLayout, 22);
        sViewsWithIds.put(R.id.phoneNumberInputLayout, 23);
        sViewsWithIds.put(R.id.dobInputLayout, 24);
    }

    public final RelativeLayout rootLayout;
    public long mDirtyFlags;


    public ProfileEditBinding(DataBindingComponent component, View root) {
        // If the layout lacks a view for one of these ids, its slot stays empty and the matching
        // superclass argument is null.
        this(component, root, ViewDataBinding.mapBindings(component, root, 25, sViewsWithIds));
    }

    private ProfileEditBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameters, not slot order. They start
        // with the discard button (slot 4) and end with the user-name title (slot 9). Reordering
        // slots here without matching the parameter list swaps views or fails a cast.
        super(component, root, 0, (android.widget.ImageButton) bindings[4],
                (android.view.View) bindings[15], (com.google.android.material.textfield.TextInputLayout) bindings[24],
                (android.widget.TextView) bindings[13], (android.widget.ImageButton) bindings[3],
                (android.widget.ImageView) bindings[18], (android.widget.ImageButton) bindings[5],
                (com.google.android.material.textfield.TextInputLayout) bindings[22],
                (android.widget.TextView) bindings[11], (com.google.android.material.textfield.TextInputLayout) bindings[23],
                (android.widget.TextView) bindings[12], (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],
                (android.widget.TextView) bindings[8], (android.widget.ImageView) bindings[17],
                (androidx.cardview.widget.CardView) bindings[16], (android.view.View) bindings[19],
                (android.widget.ImageButton) bindings[2], (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[6], (androidx.appcompat.widget.Toolbar) bindings[1],
                (com.google.android.material.textfield.TextInputLayout) bindings[21], (android.widget.TextView) bindings[10],
                (com.google.android.material.textfield.TextInputLayout) bindings[20], (android.widget.TextView) bindings[9]);
        // Overwritten by invalidateAll at the end of this constructor, which sets the flags to 1.
        mDirtyFlags = -1L;
        // Slot 0 must be a RelativeLayout, or this cast throws ClassCastException.
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        // Stores this binding on the root view under the key androidx.databinding.library.R.id.dataBinding. Code that holds
        // only the view can get it back with getTag on the same key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    /**
     * No view is written here. The flags are only cleared, so hasPendingBindings reports false
     * until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, including the -1 set briefly during construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        // The flags are replaced with 1 rather than ORed, so any earlier bits are dropped;
        // requestRebind then asks ViewDataBinding to schedule a binding pass.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
