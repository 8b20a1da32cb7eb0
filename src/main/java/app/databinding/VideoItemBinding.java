/*
 * Attaches VideoItemBaseBinding to a five-slot layout without binding any data. Slots 1 to 4 are
 * filled by id, and slot 0, the root card, by tag. The flags only report a pending pass;
 * executeBindings() resets them and writes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.braveza.R;

import androidx.databinding.DataBindingComponent;

public class VideoItemBinding extends VideoItemBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final CardView rootCard;

    /**
     * Replaced by 1 in invalidateAll() before the constructor returns.
     */
    public long dirtyFlags = -1;

    public VideoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    private VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are thumbnail 1, title 2, author 3 and time 4, while the parameters take
        // author, time and title, so the casts read slots 3, 4 and 2 in that order.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[2]);
        this.rootCard = (CardView) bindings[0];
        // The root card is the only view found by tag, so only its tag is cleared.
        this.rootCard.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 here, unlike 2 in the details bindings; hasPendingBindings() only tests for non-zero, so any
            // bit marks the binding pending.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any flag bit is set, false once executeBindings() has reset them to 0.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        sViewsWithIds.put(R.id.tutorialThumbnailIv, 1);
        sViewsWithIds.put(R.id.videoTitleTv, 2);
        sViewsWithIds.put(R.id.videoAuthorTv, 3);
        sViewsWithIds.put(R.id.videoTimeTv, 4);
    }
}
