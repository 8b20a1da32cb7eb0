/*
 * Dagger-android injector factory type for ResetPasswordActivity; it declares nothing extra.
 */
package app.di;

import com.braveza.activities.ResetPasswordActivity;

public interface ResetPasswordActivitySubcomponent extends dagger.android.AndroidInjector.Factory<ResetPasswordActivity> {

}
