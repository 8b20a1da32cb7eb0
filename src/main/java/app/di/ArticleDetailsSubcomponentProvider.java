/*
 * Creates the article details subcomponent on demand for the activity injector map.
 */
package app.di;

import javax.inject.Provider;

public class ArticleDetailsSubcomponentProvider implements Provider<ArticleDetailsActivitySubcomponent> {
    public final ApplicationComponent component;

    public ArticleDetailsSubcomponentProvider(ApplicationComponent component) {
        this.component = component;
    }

    @Override
    public ArticleDetailsActivitySubcomponent get() {
        // Qualified creation needs a non-null component; each get returns a new instance.
        return component.new ArticleDetailsActivitySubcomponent(null);
    }
}
