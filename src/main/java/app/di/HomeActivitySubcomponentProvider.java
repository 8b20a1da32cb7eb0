/*
 * Each get() creates a new HomeActivitySubcomponent bound to the held ApplicationComponent
 * instance, so nothing is cached between calls.
 */
package app.di;

import javax.inject.Provider;

public class HomeActivitySubcomponentProvider implements Provider {
	public final ApplicationComponent applicationComponent;

	public HomeActivitySubcomponentProvider(ApplicationComponent applicationComponent) {
		this.applicationComponent = applicationComponent;
	}


	@Override
	public Object get() {
		return applicationComponent.new HomeActivitySubcomponent(null);
	}
}
