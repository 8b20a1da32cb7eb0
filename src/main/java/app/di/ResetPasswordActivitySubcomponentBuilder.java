package app.di;

import javax.inject.Provider;

public class ResetPasswordActivitySubcomponentBuilder implements Provider {
	public final ApplicationComponent applicationComponent;

	public ResetPasswordActivitySubcomponentBuilder(ApplicationComponent applicationComponent) {
		this.applicationComponent = applicationComponent;
	}


	@Override
	public Object get() {
		return applicationComponent.new ResetPasswordActivitySubcomponentImpl();
	}
}
