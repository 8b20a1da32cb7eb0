/*
 * Abstract binding that takes nine views from a subclass. It exposes the back TextView, the next
 * Button and three step ImageButtons as final fields; the component, root and field count go to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SignUpStepButtonsBinding extends ViewDataBinding {

    public final TextView signUpBackBtn;
    public final Button signUpNextBtn;
    public final ImageButton stepOneButton;
    public final ImageButton stepThreeButton;
    public final ImageButton stepTwoButton;

    /**
     * Parameters are positional and several share a type, so a subclass passing two ImageButtons
     * in swapped order would compile and bind the wrong view.
     */
    public SignUpStepButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout buttonLayout
        , FrameLayout frameContainer
        , TextView signUpBackBtn
        , Button signUpNextBtn
        , ImageButton stepOneButton
        , ImageButton stepThreeButton
        , ImageButton stepTwoButton
        , View stepOneDivider
        , View stepTwoDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.signUpBackBtn = signUpBackBtn;
        this.signUpNextBtn = signUpNextBtn;
        this.stepOneButton = stepOneButton;
        this.stepThreeButton = stepThreeButton;
        this.stepTwoButton = stepTwoButton;
    }

}
