/*
 * Each get() creates a new JobsActivitySubcomponent bound to the held ApplicationComponent
 * instance, so nothing is cached between calls.
 */
package app.di;

import javax.inject.Provider;

public class JobsActivitySubcomponentProvider implements Provider {
	public final ApplicationComponent applicationComponent;

	public JobsActivitySubcomponentProvider(ApplicationComponent applicationComponent) {
		this.applicationComponent = applicationComponent;
	}


	@Override
	public Object get() {
		return applicationComponent.new JobsActivitySubcomponent(null);
	}
}
