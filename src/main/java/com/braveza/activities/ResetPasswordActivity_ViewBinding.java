/*
 * Sets each public view field of ResetPasswordActivity from the inflated layout when
 * ButterKnife.bind runs in onCreate, so every field is assigned before onCreate adds click
 * listeners. Each lookup throws if its id is absent from the layout or the view is of another
 * type.
 */
package com.braveza.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.braveza.R;

import butterknife.internal.Utils;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'",
                ImageView.class);
        target.changePasswordBtn = Utils.findRequiredViewAsType(source, R.id.changePasswordBtn,
                "field 'changePasswordBtn'", TextView.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn,
                "field 'cancelBtn'", TextView.class);
        // The new-password field is looked up under R.id.emailInputLayout, so showPasswordError
        // and the click handler read and mark the view carrying that id.
        target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.emailInputLayout,
                "field 'passwordInputLayout'", TextInputLayout.class);

        target.oldPasswordInputLayout = Utils.findRequiredViewAsType(source, R.id.oldPasswordInputLayout,
                "field 'oldPasswordInputLayout'", TextInputLayout.class);

        // The confirm field receives showConfirmPasswordError messages and supplies the third
        // value copied into the PasswordVO.
        target.confirmPasswordInputLayout = Utils.findRequiredViewAsType(source,
                R.id.confirmPasswordInputLayout, "field 'confirmPasswordInputLayout'", TextInputLayout.class);

        target.forgotPasswordBtn = Utils.findRequiredViewAsType(source, R.id.forgotPasswordBtn,
                "field 'forgotPasswordBtn'", TextView.class);
        target.rootResetLayout = Utils.findRequiredViewAsType(source, R.id.rootResetLayout,
                "field 'rootResetLayout'", CoordinatorLayout.class);
    }

  /**
   * Nothing is cleared here, so the fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
