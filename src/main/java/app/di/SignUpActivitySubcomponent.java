/*
 * Dagger-android injector factory type for SignUpActivity; it declares nothing extra.
 */
package app.di;

import com.braveza.activities.SignUpActivity;

public interface SignUpActivitySubcomponent extends dagger.android.AndroidInjector.Factory<SignUpActivity> {
}
