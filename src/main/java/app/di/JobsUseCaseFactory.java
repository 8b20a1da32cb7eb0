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
public final class JobsUseCaseFactory implements Factory {
    public final UseCaseModule module;

    public final Provider<ArticleService> jobsServiceProvider;

    public JobsUseCaseFactory(UseCaseModule module, Provider<ArticleService> jobsServiceProvider) {
        this.module = module;
        this.jobsServiceProvider = jobsServiceProvider;
    }

    @Override
    public Object get() {
        ArticleRepository repository = module.provideArticleRepository(jobsServiceProvider.get());
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
