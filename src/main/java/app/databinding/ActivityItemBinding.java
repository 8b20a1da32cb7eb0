/*
 * Binds an activity list item. The constructor has ViewDataBinding.mapBindings collect the views
 * into a five-slot array using viewIds. It passes slots 1 to 4 to ActivityItemBindingBase, keeps
 * slot 0 as the root layout and tags the root view with this binding. The only state is
 * mDirtyFlags, guarded by synchronized (this): invalidateAll sets it, hasPendingBindings tests it,
 * and executeBindings clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braveza.R;

public class ActivityItemBinding extends ActivityItemBindingBase {

    /**
     * Maps each child view id to its slot in the mapBindings array; slot 0 is kept for the root,
     * which is why the size passed to mapBindings is 5.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.activityImageView, 1);
        viewIds.put(R.id.activityTagTv, 2);
        viewIds.put(R.id.activityTitleTv, 3);
        viewIds.put(R.id.timeTv, 4);
    }

    public final RelativeLayout rootLayout;
    public long mDirtyFlags;


    public ActivityItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, viewIds));
    }

    private ActivityItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ImageView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4]);
        // invalidateAll replaces this with 2 before the constructor returns.
        mDirtyFlags = -1L;
        // Slot 0 is cast to RelativeLayout, so the inflated root must be one or this throws
        // ClassCastException.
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
