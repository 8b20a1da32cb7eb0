/*
 * Shows a payment method's name in one text view. mapBindings fills four slots, placing the radio
 * button and logo by id and the root and name text by tag. executeBindings() takes and clears the
 * flags, then writes the name when bit 0 or bit 1 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.braveza.R;
import com.braveza.vos.PaymentMethodVO;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PaymentMethodBinding extends PaymentMethodBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The initial -1 is replaced by 2 in invalidateAll() before construction ends.
     */
    public long dirtyFlags = -1;

    public PaymentMethodBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }

    private PaymentMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RadioButton) bindings[2],
                (ImageView) bindings[3], (TextView) bindings[1]);
        // Both views found by tag, in slots 0 and 1, have their tags cleared.
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is inside the mask 3 tested in executeBindings(), so the first pass writes the name.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        String name;
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaymentMethodVO payment = this.payment;
        // Example: flags of 2 with a null payment give null, which empties the text, while flags
        // of 0 skip the write altogether. Assigning payment sets no bit, so a new name appears
        // only after another invalidateAll().
        if ((dirtyFlags2 & 3) == 0 || payment == null) {
            name = null;
        } else {
            name = payment.getName();
        }
        if ((dirtyFlags2 & 3) != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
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
        sViewsWithIds.put(R.id.paymentCheckBtn, 2);
        sViewsWithIds.put(R.id.paymentLogoIv, 3);
    }
}
