/*
 * Fills the seven view fields of LoginActivity from its layout when ButterKnife.bind(this) runs in
 * onCreate. Each lookup is required, so binding fails if the layout lacks any of these ids or
 * holds a view of another type.
 */
package com.braveza.activities;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.braveza.R;

import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    // The field loginBtn is read from the id logInBtn, spelled with a capital I; any change to the
    // layout must keep that id.
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.logInBtn, "field 'loginBtn'", TextView.class);
    target.signUpBtn = Utils.findRequiredViewAsType(source, R.id.signUpBtn, "field 'signUpBtn'", TextView.class);
    target.loginRootLayout = Utils.findRequiredViewAsType(source, R.id.loginRootLayout, "field 'loginRootLayout'", ConstraintLayout.class);
    target.mesIDInputLayout = Utils.findRequiredViewAsType(source, R.id.mesIDInputLayout, "field 'mesIDInputLayout'", TextInputLayout.class);
    // mesAutoCompleteView is bound separately from mesIDInputLayout; the activity sets its
    // dropdown adapter on this view.
    target.mesAutoCompleteView = Utils.findRequiredViewAsType(source, R.id.mesAutoCompleteView, "field 'mesAutoCompleteView'", AutoCompleteTextView.class);
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.passwordInputLayout, "field 'passwordInputLayout'", TextInputLayout.class);
    target.forgotPasswordBtn = Utils.findRequiredViewAsType(source, R.id.forgotPasswordBtn, "field 'forgotPasswordBtn'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
