/*
 * Each get() creates a new ResetPasswordActivitySubcomponent bound to the held
 * ApplicationComponent instance, so nothing is cached between calls.
 */
package app.di;

import javax.inject.Provider;

public class ResetPasswordActivitySubcomponentProvider implements Provider {
	public final ApplicationComponent applicationComponent;

	public ResetPasswordActivitySubcomponentProvider(ApplicationComponent applicationComponent) {
		this.applicationComponent = applicationComponent;
	}


	@Override
	public Object get() {
		return applicationComponent.new ResetPasswordActivitySubcomponent(null);
	}
}
