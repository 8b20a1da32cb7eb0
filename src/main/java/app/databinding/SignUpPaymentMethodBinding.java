/*
 * Declares the view-typed constructor that SignUpPaymentMethodBindingImpl calls; only the binding
 * component, root and local field count reach ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stores none of its views. Every constructor argument after the field count is discarded.
 */
public abstract class SignUpPaymentMethodBinding extends ViewDataBinding {

    public SignUpPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioGroup paymentMethodRadioGroup
        , RecyclerView paymentMethodRv
        , TextView paymentTitleTv
        , TextView skipForNowBtn
        , TextView textView1
    ) {
        // A local field count of zero, which the subclass passes, means no observable fields are
        // tracked.
        super(_bindingComponent, _root, _localFieldCount);
    }

}
