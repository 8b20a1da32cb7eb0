/*
 * Each get() creates a new WebViewActivitySubcomponent bound to the held ApplicationComponent
 * instance, so nothing is cached between calls.
 */
package app.di;

import javax.inject.Provider;

public class WebViewActivitySubcomponentProvider implements Provider {
	public final ApplicationComponent applicationComponent;

	public WebViewActivitySubcomponentProvider(ApplicationComponent applicationComponent) {
		this.applicationComponent = applicationComponent;
	}


	@Override
	public Object get() {
		return applicationComponent.new WebViewActivitySubcomponent(null);
	}
}
