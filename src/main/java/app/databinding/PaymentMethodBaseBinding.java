/*
 * Holds the root layout and name text of a payment method row, plus the payment value that the
 * subclass's executeBindings() reads. The radio button and logo image are passed by position but
 * not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.braveza.vos.PaymentMethodVO;

public abstract class PaymentMethodBaseBinding extends ViewDataBinding {
    public final TextView nameText;

    public final ConstraintLayout rootLayout;

    public PaymentMethodVO payment;

    public PaymentMethodBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, RadioButton paymentCheckBtn, ImageView paymentLogoIv,
            TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nameText = nameText;
    }
}
