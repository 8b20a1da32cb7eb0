package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Forwards the binding component, root view and local field count to ViewDataBinding. The view
 * arguments arrive in the order button, image view, input layout, from IdCardBinding's slots 2, 3
 * and 1.
 */
public abstract class IdCardBindingBase extends ViewDataBinding {

    public IdCardBindingBase(Object bindingComponent, View root, int localFieldCount,
                                Button checkBtn,
                                ImageView mesIdCardImageView,
                                TextInputLayout mesUserIdInputLayout) {
        super(bindingComponent, root, localFieldCount);
    }
}
