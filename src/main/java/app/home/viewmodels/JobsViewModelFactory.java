/*
 * Supplies JobsViewModel instances through a Factory whose get returns Object, so callers cast the
 * result. Both providers are read on each get rather than in the constructor, so their own scoping
 * decides what the view models share.
 */
package app.home.viewmodels;

import javax.inject.Provider;
import app.di.internal.Factory;
import app.account.AccountPresenter;
import app.account.JobsListPresenter;

/**
 * Every get() builds a new JobsViewModel, passing the repository and then accountPresenter in
 * constructor order.
 */
public final class JobsViewModelFactory implements Factory {
    public final Provider<JobsListPresenter> jobsRepositoryProvider;
    public final Provider<AccountPresenter> accountPresenterProvider;

    public JobsViewModelFactory(Provider<JobsListPresenter> jobsRepositoryProvider, Provider<AccountPresenter> accountPresenterProvider) {
        this.jobsRepositoryProvider = jobsRepositoryProvider;
        this.accountPresenterProvider = accountPresenterProvider;
    }

    @Override
    public Object get() {
        return new JobsViewModel(this.jobsRepositoryProvider.get(), this.accountPresenterProvider.get());
    }
}
