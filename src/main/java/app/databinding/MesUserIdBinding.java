/*
 * Abstract binding exposing a Button, a status TextView and a TextInputLayout as final fields.
 * Each is assigned once from constructor arguments that a subclass supplies after mapping the view
 * tree.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class MesUserIdBinding extends ViewDataBinding {

    public final Button checkBtn;
    public final TextView mesIdStatusTv;
    public final TextInputLayout mesUserIdInputLayout;

    public MesUserIdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button checkBtn
        , TextView mesIdStatusTv
        , TextInputLayout mesUserIdInputLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBtn = checkBtn;
        this.mesIdStatusTv = mesIdStatusTv;
        this.mesUserIdInputLayout = mesUserIdInputLayout;
    }

}
