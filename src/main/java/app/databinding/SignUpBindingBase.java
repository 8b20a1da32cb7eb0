package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Keeps eight sign-up views in public final fields: the user name, email, password and
 * confirm-password input layouts, the error image, the profile error text, the profile image and
 * the overlay view. The constructor receives fourteen views. Its parameter list, not slot order,
 * fixes how SignUpBinding must order its arguments.
 */
public abstract class SignUpBindingBase extends ViewDataBinding {

    public final TextInputLayout userNameLayout;
    public final TextInputLayout emailLayout;
    public final ImageView errorImageView;
    public final TextInputLayout passwordLayout;
    public final TextView profileErrorView;
    public final ImageView profileImageView;
    public final View overlayView;
    public final TextInputLayout confirmPasswordLayout;

    /**
     * Layouts come before their titles. errorImageView comes from slot 5 and profileImageView from
     * slot 1, so swapping the two image arguments would compile and bind the wrong views.
     */
    public SignUpBindingBase(Object bindingComponent, View root, int localFieldCount, TextInputLayout userNameLayout, TextView userNameTitle, TextInputLayout emailLayout, TextView emailTitle, ImageView errorImageView, ImageView imageView, TextInputLayout passwordLayout, TextView passwordTitle, TextView profileErrorView, ImageView profileImageView, View overlayView, TextView photoTitle, TextInputLayout confirmPasswordLayout, TextView confirmPasswordTitle) {
        super(bindingComponent, root, localFieldCount);

        this.userNameLayout = userNameLayout;
        this.emailLayout = emailLayout;
        this.errorImageView = errorImageView;
        this.passwordLayout = passwordLayout;
        this.profileErrorView = profileErrorView;
        this.profileImageView = profileImageView;
        this.overlayView = overlayView;
        this.confirmPasswordLayout = confirmPasswordLayout;
    }
}
