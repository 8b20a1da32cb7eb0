/*
 * Dagger-android injector factory type for ProfileActivity; it declares nothing extra.
 */
package app.di;

import com.braveza.activities.drawerActivities.ProfileActivity;

public interface ProfileActivitySubcomponent extends dagger.android.AndroidInjector.Factory<ProfileActivity> {

}
