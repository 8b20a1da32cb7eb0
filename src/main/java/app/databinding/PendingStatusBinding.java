/*
 * Abstract binding whose constructor receives an ImageView and six TextViews. It exposes
 * checkStatusButton, exitBtn and useTrialButton as final fields, while the component, root and
 * field count go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PendingStatusBinding extends ViewDataBinding {

    public final TextView checkStatusButton;
    public final TextView exitBtn;
    public final TextView useTrialButton;

    public PendingStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView checkStatusButton
        , TextView exitBtn
        , ImageView pendingIv
        , TextView pendingTitleTv
        , TextView pendingTv
        , TextView suggestionTv
        , TextView useTrialButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkStatusButton = checkStatusButton;
        this.exitBtn = exitBtn;
        this.useTrialButton = useTrialButton;
    }

}
