package app.di;

import javax.inject.Provider;

public class HomeActivitySubcomponentBuilder implements Provider {
	public final ApplicationComponent applicationComponent;

	public HomeActivitySubcomponentBuilder(ApplicationComponent applicationComponent) {
		this.applicationComponent = applicationComponent;
	}


	@Override
	public Object get() {
		return applicationComponent.new HomeActivitySubcomponentImpl();
	}
}
