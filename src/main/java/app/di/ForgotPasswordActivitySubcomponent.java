/*
 * Dagger-android injector factory type for ForgotPasswordActivity; it declares nothing extra.
 */
package app.di;

import com.braveza.activities.ForgotPasswordActivity;

public interface ForgotPasswordActivitySubcomponent extends dagger.android.AndroidInjector.Factory<ForgotPasswordActivity> {
}
