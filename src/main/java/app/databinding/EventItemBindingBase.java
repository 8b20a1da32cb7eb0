package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds four event item views in public final fields. The constructor takes the date view first,
 * then image, name and tag, so callers must supply them in that order rather than field order.
 */
public abstract class EventItemBindingBase extends ViewDataBinding {

    public final TextView nameView;
    public final ImageView imageView;
    public final TextView dateView;
    public final TextView tagView;

    public EventItemBindingBase(Object bindingComponent, View root, int localFieldCount, TextView dateView, ImageView imageView, TextView nameView, TextView tagView) {
        super(bindingComponent, root, localFieldCount);

        this.nameView = nameView;
        this.imageView = imageView;
        this.dateView = dateView;
        this.tagView = tagView;

    }
}
