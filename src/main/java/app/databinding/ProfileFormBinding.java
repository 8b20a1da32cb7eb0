/*
 * Abstract ViewDataBinding subclass for a form layout. Its constructor accepts the component,
 * root, local field count and twenty-four views, including text input layouts with labels, image
 * buttons, a toolbar and a CardView. It forwards the first three to ViewDataBinding and declares
 * no fields of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ProfileFormBinding extends ViewDataBinding {

    /**
     * Subclasses must pass the views positionally in this order; swapping two of the same type
     * would still compile.
     */
    public ProfileFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton discardButton
        , View divider
        , TextInputLayout dobLayout
        , TextView dobLabel
        , ImageButton editButton
        , ImageView editSignView
        , ImageButton navButton
        , TextInputLayout occupationLayout
        , TextView occupationLabel
        , TextInputLayout phoneLayout
        , TextView phoneLabel
        , ConstraintLayout formLayout
        , TextView errorView
        , ImageView photoView
        , CardView cardView
        , View photoOverlayView
        , ImageButton saveButton
        , TextView subscriptionButton
        , TextView titleView
        , Toolbar toolbar
        , TextInputLayout addressLayout
        , TextView addressLabel
        , TextInputLayout userNameLayout
        , TextView userNameLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
