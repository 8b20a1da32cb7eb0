package app.di;

import javax.inject.Provider;

public class SubscriptionActivitySubcomponentBuilder implements Provider {
	public final ApplicationComponent applicationComponent;

	public SubscriptionActivitySubcomponentBuilder(ApplicationComponent applicationComponent) {
		this.applicationComponent = applicationComponent;
	}


	@Override
	public Object get() {
		return applicationComponent.new SubscriptionActivitySubcomponentImpl();
	}
}
