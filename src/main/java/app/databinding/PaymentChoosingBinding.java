/*
 * Abstract binding whose constructor receives a set of views from a subclass. It stores two
 * RadioButton options, two RelativeLayouts and two TextView actions as final fields; the
 * component, root and field count go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PaymentChoosingBinding extends ViewDataBinding {

    public final TextView cancelPaymentBtn;
    public final RadioButton otherPaymentBtn;
    public final RelativeLayout otherPaymentOverLayout;
    public final TextView proceedPaymentBtn;
    public final RadioButton walletPaymentBtn;
    public final RelativeLayout walletPaymentOverLayout;

    /**
     * Parameters are positional, so the subclass must pass each cast slot in exactly this order;
     * here they run alphabetically by name.
     */
    public PaymentChoosingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cancelPaymentBtn
        , RadioButton otherPaymentBtn
        , RelativeLayout otherPaymentOverLayout
        , LinearLayout paymentChoosingLayout
        , TextView proceedPaymentBtn
        , RadioButton walletPaymentBtn
        , RelativeLayout walletPaymentOverLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelPaymentBtn = cancelPaymentBtn;
        this.otherPaymentBtn = otherPaymentBtn;
        this.otherPaymentOverLayout = otherPaymentOverLayout;
        this.proceedPaymentBtn = proceedPaymentBtn;
        this.walletPaymentBtn = walletPaymentBtn;
        this.walletPaymentOverLayout = walletPaymentOverLayout;
    }

}
