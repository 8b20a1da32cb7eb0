package app.di;

import javax.inject.Provider;

public class PaymentActivitySubcomponentBuilder implements Provider {
	public final ApplicationComponent applicationComponent;

	public PaymentActivitySubcomponentBuilder(ApplicationComponent applicationComponent) {
		this.applicationComponent = applicationComponent;
	}


	@Override
	public Object get() {
		return applicationComponent.new PaymentActivitySubcomponentImpl();
	}
}
