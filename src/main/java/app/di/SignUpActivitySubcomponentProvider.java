/*
 * Each get() creates a new SignUpActivitySubcomponent bound to the held ApplicationComponent
 * instance, so nothing is cached between calls.
 */
package app.di;

import javax.inject.Provider;

public class SignUpActivitySubcomponentProvider implements Provider {
	public final ApplicationComponent applicationComponent;

	public SignUpActivitySubcomponentProvider(ApplicationComponent applicationComponent) {
		this.applicationComponent = applicationComponent;
	}


	@Override
	public Object get() {
		return applicationComponent.new SignUpActivitySubcomponent(null);
	}
}
