/*
 * Each get() creates a new ProfileActivitySubcomponent bound to the held ApplicationComponent
 * instance, so nothing is cached between calls.
 */
package app.di;

import javax.inject.Provider;

public class ProfileActivitySubcomponentProvider implements Provider {
	public final ApplicationComponent applicationComponent;

	public ProfileActivitySubcomponentProvider(ApplicationComponent applicationComponent) {
		this.applicationComponent = applicationComponent;
	}


	@Override
	public Object get() {
		return applicationComponent.new ProfileActivitySubcomponent(null);
	}
}
