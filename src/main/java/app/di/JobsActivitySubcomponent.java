/*
 * Dagger-android injector factory type for JobsActivity; it declares nothing extra.
 */
package app.di;

import com.braveza.activities.drawerActivities.JobsActivity;

public interface JobsActivitySubcomponent extends dagger.android.AndroidInjector.Factory<JobsActivity> {
}
