/*
 * Each get() creates a new SplashActivitySubcomponent bound to the held ApplicationComponent
 * instance, so nothing is cached between calls.
 */
package app.di;

import javax.inject.Provider;

public class SplashActivitySubcomponentProvider implements Provider {
	public final ApplicationComponent applicationComponent;

	public SplashActivitySubcomponentProvider(ApplicationComponent applicationComponent) {
		this.applicationComponent = applicationComponent;
	}


	@Override
	public Object get() {
		return applicationComponent.new SplashActivitySubcomponent(null);
	}
}
