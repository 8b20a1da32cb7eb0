/*
 * Each get() creates a new JobsDetailsActivitySubcomponent bound to the held ApplicationComponent
 * instance, so nothing is cached between calls.
 */
package app.di;

import javax.inject.Provider;

public class JobsDetailsActivitySubcomponentProvider implements Provider {
	public final ApplicationComponent applicationComponent;

	public JobsDetailsActivitySubcomponentProvider(ApplicationComponent applicationComponent) {
		this.applicationComponent = applicationComponent;
	}


	@Override
	public Object get() {
		return applicationComponent.new JobsDetailsActivitySubcomponent(null);
	}
}
