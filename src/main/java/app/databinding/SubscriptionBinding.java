/*
 * Binds the subscription screen: an image, a close button, a title, date and amount texts, and
 * subscribe-now and skip buttons. mapBindings fills nine slots, and all nine go to
 * SubscriptionBindingBase, including the ConstraintLayout root in slot 0. This class therefore
 * keeps no root field of its own. invalidateAll sets mDirtyFlags to 1 and requests a rebind, and
 * executeBindings clears it, both under synchronized (this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braveza.R;

public class SubscriptionBinding extends SubscriptionBindingBase {
    /**
     * Eight child ids map to slots 1 to 8; slot 0 is the root, so mapBindings gets 9.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subscribtionIv, 1);
        sViewsWithIds.put(R.id.closeBtn, 2);
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.subscribeNowBtn, 4);
        sViewsWithIds.put(R.id.skipSubscriptionBtn, 5);
        sViewsWithIds.put(R.id.dateTv, 6);
        sViewsWithIds.put(R.id.amountPerYearTextView, 7);
        sViewsWithIds.put(R.id.amountTextView, 8);
    }


    public long mDirtyFlags;

    public SubscriptionBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, sViewsWithIds));
    }

    private SubscriptionBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Order follows SubscriptionBindingBase: subscribe-now 4, amount per year 7, close 2, date
        // 6, root 0, amount 8, skip 5, image 1, title 3.
        super(component, root, 0, (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[7], (android.widget.ImageButton) bindings[2], (android.widget.TextView) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[5], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[3]);
        // invalidateAll at the end of the constructor replaces this with 1.
        mDirtyFlags = -1L;
        // rootLayout is the base-class field that the super call has just assigned from slot 0, so
        // this line depends on that call running first.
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
