package app.di;

import javax.inject.Provider;

public class SettingsActivitySubcomponentBuilder implements Provider {
	public final ApplicationComponent applicationComponent;

	public SettingsActivitySubcomponentBuilder(ApplicationComponent applicationComponent) {
		this.applicationComponent = applicationComponent;
	}


	@Override
	public Object get() {
		return applicationComponent.new SettingsActivitySubcomponentImpl();
	}
}
