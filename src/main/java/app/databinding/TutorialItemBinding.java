/*
 * Attaches TutorialItemBaseBinding to a five-slot layout without binding any data. The image and
 * texts are placed by id in slots 1 to 4, and the root layout by tag in slot 0. executeBindings()
 * only clears the flags, so the binding never writes a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.braveza.R;

import androidx.databinding.DataBindingComponent;

public class TutorialItemBinding extends TutorialItemBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final RelativeLayout rootLayout;

    /**
     * Starts at -1, then invalidateAll() sets it to 1 before the constructor returns.
     */
    public long dirtyFlags = -1;

    public TutorialItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    private TutorialItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots run image 1, tag 2, description 3 and author-time 4, which differs from the
        // parameter order, so the casts must follow the static block.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[3],
                (ImageView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root was found by tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 marks the binding pending; executeBindings() clears every bit without writing a view.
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
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        sViewsWithIds.put(R.id.tutorialImageView, 1);
        sViewsWithIds.put(R.id.tutorialTagTv, 2);
        sViewsWithIds.put(R.id.tutorialDescriptionTv, 3);
        sViewsWithIds.put(R.id.authorTimeTv, 4);
    }
}
