/*
 * Dagger-android injector factory type for SettingsActivity; it declares nothing extra.
 */
package app.di;

import com.braveza.activities.drawerActivities.SettingsActivity;

public interface SettingsActivitySubcomponent extends dagger.android.AndroidInjector.Factory<SettingsActivity> {

}
