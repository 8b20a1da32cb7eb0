/*
 * Dagger-android injector factory type for SplashActivity; it declares nothing extra.
 */
package app.di;

import com.braveza.activities.SplashActivity;

public interface SplashActivitySubcomponent extends dagger.android.AndroidInjector.Factory<SplashActivity> {
}
