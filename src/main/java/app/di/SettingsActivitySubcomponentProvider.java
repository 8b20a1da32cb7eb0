/*
 * Each get() creates a new SettingsActivitySubcomponent bound to the held ApplicationComponent
 * instance, so nothing is cached between calls.
 */
package app.di;

import javax.inject.Provider;

public class SettingsActivitySubcomponentProvider implements Provider {
	public final ApplicationComponent applicationComponent;

	public SettingsActivitySubcomponentProvider(ApplicationComponent applicationComponent) {
		this.applicationComponent = applicationComponent;
	}


	@Override
	public Object get() {
		return applicationComponent.new SettingsActivitySubcomponent(null);
	}
}
