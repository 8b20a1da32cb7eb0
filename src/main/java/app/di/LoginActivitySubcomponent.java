/*
 * Dagger-android injector factory type for LoginActivity; it declares nothing extra.
 */
package app.di;

import com.braveza.activities.LoginActivity;

public interface LoginActivitySubcomponent extends dagger.android.AndroidInjector.Factory<LoginActivity>{
}
