package app.di;

import javax.inject.Provider;

public class WebViewActivitySubcomponentBuilder implements Provider {
	public final ApplicationComponent applicationComponent;

	public WebViewActivitySubcomponentBuilder(ApplicationComponent applicationComponent) {
		this.applicationComponent = applicationComponent;
	}


	@Override
	public Object get() {
		return applicationComponent.new WebViewActivitySubcomponentImpl();
	}
}
