package app.home.viewmodels;

import app.account.AccountPresenter;
import app.account.JobsListPresenter;

/**
 * Every get() builds a new JobsViewModel, passing the repository and then disposables in
 * constructor order.
 */
public final class JobsViewModelFactory implements h.c.c_2 {
    public final m.a.a<JobsListPresenter> jobsRepositoryProvider;
    public final m.a.a<AccountPresenter> disposablesProvider;

    public JobsViewModelFactory(m.a.a<JobsListPresenter> jobsRepositoryProvider, m.a.a<AccountPresenter> disposablesProvider) {
        this.jobsRepositoryProvider = jobsRepositoryProvider;
        this.disposablesProvider = disposablesProvider;
    }

    @Override
    public Object get() {
        return new JobsViewModel(this.jobsRepositoryProvider.get(), this.disposablesProvider.get());
    }
}
