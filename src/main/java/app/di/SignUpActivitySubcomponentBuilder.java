package app.di;

import javax.inject.Provider;

public class SignUpActivitySubcomponentBuilder implements Provider {
	public final ApplicationComponent applicationComponent;

	public SignUpActivitySubcomponentBuilder(ApplicationComponent applicationComponent) {
		this.applicationComponent = applicationComponent;
	}


	@Override
	public Object get() {
		return applicationComponent.new SignUpActivitySubcomponentImpl();
	}
}
