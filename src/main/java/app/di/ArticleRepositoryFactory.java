/*
 * Each get() pulls the ArticleService from its provider, passes it to
 * UseCaseModule.provideArticleRepository and returns the result as an Object once it has been
 * checked for null.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.di.internal.Factory;
import app.account.ArticleRepository;
import app.data.api.ArticleService;

/**
 * Produces an ArticleRepository from the ArticleService. provideArticleRepository always
 * constructs a new one, so every get() returns a new instance.
 */
public final class ArticleRepositoryFactory implements Factory {
    public final UseCaseModule module;

    public final Provider<ArticleService> articleServiceProvider;

    public ArticleRepositoryFactory(UseCaseModule module, Provider<ArticleService> articleServiceProvider) {
        this.module = module;
        this.articleServiceProvider = articleServiceProvider;
    }

    @Override
    public Object get() {
        ArticleRepository repository = module.provideArticleRepository(articleServiceProvider.get());
        // Dagger's Preconditions.checkNotNull throws NullPointerException with this message if the
        // module returned null, so null never reaches a consumer.
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
