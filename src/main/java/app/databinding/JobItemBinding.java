/*
 * Binds a job list item. mapBindings fills eight slots: sViewsWithIds places seven child views in
 * slots 1 to 7, which go to JobItemBindingBase, and slot 0 is kept as rootCard, a CardView. The
 * root view is tagged with this binding. mDirtyFlags is guarded by synchronized (this):
 * invalidateAll sets it to 1 and requests a rebind, and executeBindings clears it without writing
 * to a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braveza.R;

public class JobItemBinding extends JobItemBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The inner layout has slot 1 and the outer card is slot 0, so both are reachable from the
        // array.
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.positionTv, 2);
        sViewsWithIds.put(R.id.postNumberTv, 3);
        sViewsWithIds.put(R.id.tagTv, 4);
        sViewsWithIds.put(R.id.companyIv, 5);
        sViewsWithIds.put(R.id.companyNameTv, 6);
        sViewsWithIds.put(R.id.companyLocationTv, 7);
    }


    public final CardView rootCard;
    public long mDirtyFlags;

    public JobItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, sViewsWithIds));
    }

    private JobItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Order follows JobItemBindingBase: company image 5, location 7, name 6, position 2, post
        // number 3, inner layout 1, tag 4.
        super(component, root, 0, (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.RelativeLayout) bindings[1], (android.widget.TextView) bindings[4]);
        // invalidateAll at the end of the constructor replaces this with 1.
        mDirtyFlags = -1L;
        rootCard = (CardView) bindings[0];
        rootCard.setTag(null);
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
