package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the four child views of an activity item in public final fields, set once from the
 * constructor. The arguments come in the order image, tag, title, time, which matches mapBindings
 * slots 1 to 4 as ActivityItemBinding passes them.
 */
public abstract class ActivityItemBindingBase extends ViewDataBinding {

    public final ImageView activityImageView;
    public final TextView activityTagView;
    public final TextView activityTitleView;
    public final TextView timeView;

    public ActivityItemBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView activityImageView, TextView activityTagView, TextView activityTitleView, TextView timeView) {
        super(bindingComponent, root, localFieldCount);

        this.activityImageView = activityImageView;
        this.activityTagView = activityTagView;
        this.activityTitleView = activityTitleView;
        this.timeView = timeView;
    }
}
