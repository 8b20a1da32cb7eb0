/*
 * Each get() pulls the JobService from its provider, hands it to
 * UseCaseModule.provideJobsListPresenter and returns the presenter once checked for null.
 */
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
public final class JobsListPresenterFactory implements Factory {
    public final UseCaseModule module;

    /**
     * Asked anew on each get(), never cached here.
     */
    public final Provider<JobService> jobServiceProvider;

    public JobsListPresenterFactory(UseCaseModule module, Provider<JobService> jobServiceProvider) {
        this.module = module;
        this.jobServiceProvider = jobServiceProvider;
    }

    @Override
    public Object get() {
        JobsListPresenter presenter = module.provideJobsListPresenter(jobServiceProvider.get());
        // Throws NullPointerException with this message when the module returns null instead of
        // handing null on.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
