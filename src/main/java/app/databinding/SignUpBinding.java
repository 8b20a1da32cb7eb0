/*
 * Binds the sign-up form: a profile image picker with overlay and error views, and titled input
 * layouts for user name, email, password and password confirmation. mapBindings fills fifteen
 * slots from sViewsWithIds, and the constructor passes slots 1 to 14 to SignUpBindingBase and
 * keeps slot 0 as the NestedScrollView root. The root view is tagged with this binding.
 * invalidateAll sets mDirtyFlags to 1 and requests a rebind, and executeBindings clears it under
 * the same lock without writing to a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braveza.R;

public class SignUpBinding extends SignUpBindingBase {

    /**
     * Fourteen ids take slots 1 to 14; each title comes just before its input layout. Slot 0 is
     * the root, so mapBindings gets 15.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileImagePicker, 1);
        sViewsWithIds.put(R.id.profileImagePickerOverlayLayout, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.profileErrorTv, 4);
        sViewsWithIds.put(R.id.imageError, 5);
        sViewsWithIds.put(R.id.textView, 6);
        sViewsWithIds.put(R.id.userNameTitle, 7);
        sViewsWithIds.put(R.id.userNameInputLayout, 8);
        sViewsWithIds.put(R.id.emailTitle, 9);
        sViewsWithIds.put(R.id.emailInputLayout, 10);
        sViewsWithIds.put(R.id.passwordTitle, 11);
        sViewsWithIds.put(R.id.passwordInputLayout, 12);
        sViewsWithIds.put(R.id.confirmPasswordTitle, 13);
        sViewsWithIds.put(R.id.confirmPasswordInputLayout, 14);
    }

    public final NestedScrollView rootLayout;
    public long mDirtyFlags;


    public SignUpBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 15, sViewsWithIds));
    }

    private SignUpBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Order follows SignUpBindingBase's parameters, not slot order: it starts with slot 8 and
        // ends with slot 13. Each cast must match the view's real type, or it throws
        // ClassCastException.
        super(component, root, 0, (com.google.android.material.textfield.TextInputLayout) bindings[8], (android.widget.TextView) bindings[7], (com.google.android.material.textfield.TextInputLayout) bindings[10], (android.widget.TextView) bindings[9], (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[3], (com.google.android.material.textfield.TextInputLayout) bindings[12], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[4], (android.widget.ImageView) bindings[1], (android.view.View) bindings[2], (android.widget.TextView) bindings[6], (com.google.android.material.textfield.TextInputLayout) bindings[14], (android.widget.TextView) bindings[13]);
        // invalidateAll below replaces this with 1 before the constructor returns.
        mDirtyFlags = -1L;
        // Slot 0 must be a NestedScrollView, or this cast throws ClassCastException.
        rootLayout = (NestedScrollView) bindings[0];
        rootLayout.setTag(null);
        // Stores this binding on the root view under the data-binding key, so code holding only
        // the view can get it back with getTag on that key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Only resets the flags; hasPendingBindings then returns false until invalidateAll runs again.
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
            // Reading the long inside the lock keeps the check consistent with writes from
            // invalidateAll and executeBindings on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        // Replaces rather than ORs the flags, so the value is exactly 1 after this call.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
