/*
 * Dagger-android injector factory type for JobsDetailsActivity; it declares nothing extra.
 */
package app.di;

import com.braveza.activities.details.JobsDetailsActivity;

public interface JobsDetailsActivitySubcomponent extends dagger.android.AndroidInjector.Factory<JobsDetailsActivity> {
}
