package app.di;

import com.braveza.activities.ResetPasswordActivity;

/**
 * Adds no members beyond its generic parent, typed on ResetPasswordActivity.
 */
public interface ResetPasswordActivitySubcomponent extends h.b.a.a_2<ResetPasswordActivity> {

}
