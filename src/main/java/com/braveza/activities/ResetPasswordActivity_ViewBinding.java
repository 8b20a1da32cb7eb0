package com.braveza.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.braveza.R;

import f.b.a;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
        target.backBtn = a.a(source, R.id.backBtn, "field 'backBtn'",
                ImageView.class);
        target.changePasswordBtn = a.a(source, R.id.changePasswordBtn,
                "field 'changePasswordBtn'", TextView.class);
        target.cancelBtn = a.a(source, R.id.cancelBtn,
                "field 'cancelBtn'", TextView.class);
        target.passwordInputLayout = a.a(source, R.id.emailInputLayout,
                "field 'passwordInputLayout'", TextInputLayout.class);

        target.oldPasswordInputLayout = a.a(source, R.id.oldPasswordInputLayout,
                "field 'oldPasswordInputLayout'", TextInputLayout.class);

        target.confirmPasswordInputLayout = a.a(source,
                R.id.confirmPasswordInputLayout, "field 'confirmPasswordInputLayout'", TextInputLayout.class);

        target.forgotPasswordBtn = a.a(source, R.id.forgotPasswordBtn,
                "field 'forgotPasswordBtn'", TextView.class);
        target.rootResetLayout = a.a(source, R.id.rootResetLayout,
                "field 'rootResetLayout'", CoordinatorLayout.class);
    }

}
