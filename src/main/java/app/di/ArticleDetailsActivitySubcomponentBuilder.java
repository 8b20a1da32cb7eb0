/*
 * A provider that creates a new ArticleDetailsActivitySubcomponent inside the application
 * component on each get, passing it null.
 */
package app.di;

import javax.inject.Provider;

public class ArticleDetailsActivitySubcomponentBuilder implements Provider {
	public final ApplicationComponent applicationComponent;

	public ArticleDetailsActivitySubcomponentBuilder(ApplicationComponent applicationComponent) {
		this.applicationComponent = applicationComponent;
	}


	@Override
	public Object get() {
		// Creating an inner-class instance requires the enclosing applicationComponent.
		return applicationComponent.new ArticleDetailsActivitySubcomponent(null);
	}
}
