/*
 * Each get() creates a new ForgotPasswordActivitySubcomponent bound to the held
 * ApplicationComponent instance, so nothing is cached between calls.
 */
package app.di;

import javax.inject.Provider;

public class ForgotPasswordActivitySubcomponentProvider implements Provider {
	public final ApplicationComponent applicationComponent;

	public ForgotPasswordActivitySubcomponentProvider(ApplicationComponent applicationComponent) {
		this.applicationComponent = applicationComponent;
	}


	@Override
	public Object get() {
		return applicationComponent.new ForgotPasswordActivitySubcomponent(null);
	}
}
