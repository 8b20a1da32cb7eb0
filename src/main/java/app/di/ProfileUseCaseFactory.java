package app.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.di.internal.Factory;
import app.account.JobsListPresenter;
import app.data.api.JobService;

/**
 * Produces a JobsListPresenter from the JobService. provideJobsListPresenter always constructs a
 * new one, so every get() returns a new instance.
 */
public final class ProfileUseCaseFactory implements Factory {
    public final UseCaseModule module;

    public final Provider<JobService> profileServiceProvider;

    public ProfileUseCaseFactory(UseCaseModule module, Provider<JobService> profileServiceProvider) {
        this.module = module;
        this.profileServiceProvider = profileServiceProvider;
    }

    @Override
    public Object get() {
        JobsListPresenter presenter = module.provideJobsListPresenter(profileServiceProvider.get());
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
