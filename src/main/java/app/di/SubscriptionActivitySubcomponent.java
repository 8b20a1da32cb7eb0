/*
 * Dagger-android injector factory type for SubscriptionActivity; it declares nothing extra.
 */
package app.di;

import com.braveza.activities.SubscriptionActivity;

public interface SubscriptionActivitySubcomponent extends dagger.android.AndroidInjector.Factory<SubscriptionActivity> {
}
