/*
 * Binds the four view fields of ForgotPasswordActivity from its layout; ButterKnife.bind(this) in
 * the activity finds this class by its name and runs the constructor.
 */
package com.braveza.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.braveza.R;

import butterknife.internal.Utils;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    // findRequiredViewAsType throws if an id is missing or holds a view of another type, and names
    // the field from the given text in the error.
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.emailInputLayout, "field 'emailInputLayout'", TextInputLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.confirmEmailBtn = Utils.findRequiredViewAsType(source, R.id.confirmEmailBtn, "field 'confirmEmailBtn'", TextView.class);
    target.rootResetLayout = Utils.findRequiredViewAsType(source, R.id.rootResetLayout, "field 'rootResetLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
  }
}
