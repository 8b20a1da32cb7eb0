/*
 * Dagger-android injector factory type for HomeActivity; it declares nothing extra.
 */
package app.di;

import com.braveza.activities.drawerActivities.HomeActivity;

public interface HomeActivitySubcomponent extends dagger.android.AndroidInjector.Factory<HomeActivity> {
}
