package app.di;

import javax.inject.Provider;

public class ProfileActivitySubcomponentBuilder implements Provider {
	public final ApplicationComponent applicationComponent;

	public ProfileActivitySubcomponentBuilder(ApplicationComponent applicationComponent) {
		this.applicationComponent = applicationComponent;
	}


	@Override
	public Object get() {
		return applicationComponent.new ProfileActivitySubcomponentImpl();
	}
}
