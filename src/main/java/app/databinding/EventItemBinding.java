/*
 * Binds an event list item. mapBindings fills five slots from viewIds; slots 1 to 4 go to
 * EventItemBindingBase and slot 0 is kept as the RelativeLayout root, and the root view is tagged
 * with this binding. mDirtyFlags is the only state, guarded by synchronized (this). invalidateAll
 * sets it to 1 and requests a rebind, and executeBindings clears it without touching a view.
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

public class EventItemBinding extends EventItemBindingBase {

    /**
     * Child ids map to slots 1 to 4; slot 0 is the root, so mapBindings gets a size of 5.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.eventImageView, 1);
        viewIds.put(R.id.eventNameTv, 2);
        viewIds.put(R.id.eventDateTv, 3);
        viewIds.put(R.id.eventTagTv, 4);
    }

    public final RelativeLayout rootLayout;
    public long mDirtyFlags;

    public EventItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, viewIds));
    }

    private EventItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Passes date (slot 3) first, then image 1, name 2, tag 4, matching EventItemBindingBase's
        // parameter order.
        super(component, root, 0, (TextView) bindings[3],
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[4]);
        // invalidateAll at the end of the constructor replaces this with 1.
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
