package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Forwards component, root and field count to ViewDataBinding. The views arrive in the order
 * company image, location, name, position, post number, root layout, tag.
 */
public abstract class JobItemBindingBase extends ViewDataBinding {

    public JobItemBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView companyImageView, TextView companyLocationView, TextView companyNameView, TextView positionView, TextView postNumberView, RelativeLayout rootLayout, TextView tagView) {
        super(bindingComponent, root, localFieldCount);
    }
}
