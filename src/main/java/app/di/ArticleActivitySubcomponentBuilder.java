package app.di;

import javax.inject.Provider;

public class ArticleActivitySubcomponentBuilder implements Provider {
	public final ApplicationComponent applicationComponent;

	public ArticleActivitySubcomponentBuilder(ApplicationComponent applicationComponent) {
		this.applicationComponent = applicationComponent;
	}


	@Override
	public Object get() {
		return applicationComponent.new ArticleActivitySubcomponentImpl();
	}
}
