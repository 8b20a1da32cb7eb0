/*
 * Each get() creates a new SubscriptionActivitySubcomponent bound to the held ApplicationComponent
 * instance, so nothing is cached between calls.
 */
package app.di;

import javax.inject.Provider;

public class SubscriptionActivitySubcomponentProvider implements Provider {
	public final ApplicationComponent applicationComponent;

	public SubscriptionActivitySubcomponentProvider(ApplicationComponent applicationComponent) {
		this.applicationComponent = applicationComponent;
	}


	@Override
	public Object get() {
		return applicationComponent.new SubscriptionActivitySubcomponent(null);
	}
}
