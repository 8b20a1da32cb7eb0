package app.di;

import javax.inject.Provider;

public class JobsDetailsActivitySubcomponentBuilder implements Provider {
	public final ApplicationComponent applicationComponent;

	public JobsDetailsActivitySubcomponentBuilder(ApplicationComponent applicationComponent) {
		this.applicationComponent = applicationComponent;
	}


	@Override
	public Object get() {
		return applicationComponent.new JobsDetailsActivitySubcomponentImpl();
	}
}
