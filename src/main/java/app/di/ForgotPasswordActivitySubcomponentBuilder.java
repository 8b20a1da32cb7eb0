package app.di;

import javax.inject.Provider;

public class ForgotPasswordActivitySubcomponentBuilder implements Provider {
	public final ApplicationComponent applicationComponent;

	public ForgotPasswordActivitySubcomponentBuilder(ApplicationComponent applicationComponent) {
		this.applicationComponent = applicationComponent;
	}


	@Override
	public Object get() {
		return applicationComponent.new ForgotPasswordActivitySubcomponentImpl();
	}
}
