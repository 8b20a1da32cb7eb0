package com.braveza.activities;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.braveza.R;

import f.b.a;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Each public field is assigned from the given view by id and type. Renaming a field or id
   * requires updating this constructor.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    // The id is spelled logInBtn, with a capital I, although the field is loginBtn. The id must
    // keep the layout's spelling.
    target.loginBtn = a.a(source, R.id.logInBtn, "field 'loginBtn'", TextView.class);
    target.signUpBtn = a.a(source, R.id.signUpBtn, "field 'signUpBtn'", TextView.class);
    target.loginRootLayout = a.a(source, R.id.loginRootLayout, "field 'loginRootLayout'", ConstraintLayout.class);
    target.mesIDInputLayout = a.a(source, R.id.mesIDInputLayout, "field 'mesIDInputLayout'", TextInputLayout.class);
    target.mesAutoCompleteView = a.a(source, R.id.mesAutoCompleteView, "field 'mesAutoCompleteView'", AutoCompleteTextView.class);
    target.passwordInputLayout = a.a(source, R.id.passwordInputLayout, "field 'passwordInputLayout'", TextInputLayout.class);
    target.forgotPasswordBtn = a.a(source, R.id.forgotPasswordBtn, "field 'forgotPasswordBtn'", TextView.class);
  }
}
