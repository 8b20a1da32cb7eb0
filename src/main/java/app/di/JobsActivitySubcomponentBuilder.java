package app.di;

import javax.inject.Provider;

public class JobsActivitySubcomponentBuilder implements Provider {
	public final ApplicationComponent applicationComponent;

	public JobsActivitySubcomponentBuilder(ApplicationComponent applicationComponent) {
		this.applicationComponent = applicationComponent;
	}


	@Override
	public Object get() {
		return applicationComponent.new JobsActivitySubcomponentImpl();
	}
}
