package app.di;

import javax.inject.Provider;

public class LoginActivitySubcomponentBuilder implements Provider {
	public final ApplicationComponent applicationComponent;

	public LoginActivitySubcomponentBuilder(ApplicationComponent applicationComponent) {
		this.applicationComponent = applicationComponent;
	}


	@Override
	public Object get() {
		return applicationComponent.new LoginActivitySubcomponentImpl();
	}
}
