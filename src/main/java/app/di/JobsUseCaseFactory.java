package app.di;

import app.account.ArticleRepository;
import app.data.api.ArticleService;

/**
 * Produces an ArticleRepository from the ArticleService. provideArticleRepository always
 * constructs a new one, so every get() returns a new instance.
 */
public final class JobsUseCaseFactory implements h.c.c_2 {
    public final UseCaseModule module;

    public final m.a.a<ArticleService> jobsServiceProvider;

    public JobsUseCaseFactory(UseCaseModule module, m.a.a<ArticleService> jobsServiceProvider) {
        this.module = module;
        this.jobsServiceProvider = jobsServiceProvider;
    }

    @Override
    public Object get() {
        ArticleRepository repository = module.provideArticleRepository(jobsServiceProvider.get());
        g.e.a.b.f.r.f_2.b(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
