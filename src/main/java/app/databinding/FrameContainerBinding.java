/*
 * Abstract binding holding a single FrameLayout. Subclasses pass it in, while the component, root
 * and field count go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {

    public final FrameLayout rootFrame;

    public FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout rootFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
    }

}
