/*
 * Each get() creates a new LoginActivitySubcomponent bound to the held ApplicationComponent
 * instance, so nothing is cached between calls.
 */
package app.di;

import javax.inject.Provider;

public class LoginActivitySubcomponentProvider implements Provider {
	public final ApplicationComponent applicationComponent;

	public LoginActivitySubcomponentProvider(ApplicationComponent applicationComponent) {
		this.applicationComponent = applicationComponent;
	}


	@Override
	public Object get() {
		return applicationComponent.new LoginActivitySubcomponent(null);
	}
}
