package app.di;

import app.account.JobsListPresenter;
import app.data.api.JobService;

/**
 * Produces a JobsListPresenter from the JobService. provideJobsListPresenter always constructs a
 * new one, so every get() returns a new instance.
 */
public final class ProfileUseCaseFactory implements h.c.c_2 {
    public final UseCaseModule module;

    public final m.a.a<JobService> profileServiceProvider;

    public ProfileUseCaseFactory(UseCaseModule module, m.a.a<JobService> profileServiceProvider) {
        this.module = module;
        this.profileServiceProvider = profileServiceProvider;
    }

    @Override
    public Object get() {
        JobsListPresenter presenter = module.provideJobsListPresenter(profileServiceProvider.get());
        g.e.a.b.f.r.f_2.b(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
