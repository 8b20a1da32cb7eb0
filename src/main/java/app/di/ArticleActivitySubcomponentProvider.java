/*
 * Each get() creates a new ArticleActivitySubcomponent bound to the held ApplicationComponent
 * instance, so nothing is cached between calls.
 */
package app.di;

import javax.inject.Provider;

public class ArticleActivitySubcomponentProvider implements Provider {
	public final ApplicationComponent applicationComponent;

	public ArticleActivitySubcomponentProvider(ApplicationComponent applicationComponent) {
		this.applicationComponent = applicationComponent;
	}


	@Override
	public Object get() {
		return applicationComponent.new ArticleActivitySubcomponent(null);
	}
}
