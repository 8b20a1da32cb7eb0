package app.home.viewmodels;

import javax.inject.Provider;
import app.di.internal.Factory;
import app.account.AccountPresenter;
import app.account.JobsListPresenter;

/**
 * Every get() builds a new JobsViewModel, passing the repository and then disposables in
 * constructor order.
 */
public final class JobsViewModelFactory implements Factory {
    public final Provider<JobsListPresenter> jobsRepositoryProvider;
    public final Provider<AccountPresenter> disposablesProvider;

    public JobsViewModelFactory(Provider<JobsListPresenter> jobsRepositoryProvider, Provider<AccountPresenter> disposablesProvider) {
        this.jobsRepositoryProvider = jobsRepositoryProvider;
        this.disposablesProvider = disposablesProvider;
    }

    @Override
    public Object get() {
        return new JobsViewModel(this.jobsRepositoryProvider.get(), this.disposablesProvider.get());
    }
}
