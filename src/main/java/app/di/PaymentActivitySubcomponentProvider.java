/*
 * Each get() creates a new PaymentActivitySubcomponent bound to the held ApplicationComponent
 * instance, so nothing is cached between calls.
 */
package app.di;

import javax.inject.Provider;

public class PaymentActivitySubcomponentProvider implements Provider {
	public final ApplicationComponent applicationComponent;

	public PaymentActivitySubcomponentProvider(ApplicationComponent applicationComponent) {
		this.applicationComponent = applicationComponent;
	}


	@Override
	public Object get() {
		return applicationComponent.new PaymentActivitySubcomponent(null);
	}
}
