package app.home.viewmodels;

import app.account.AccountPresenter;
import app.account.HomeRepository;
import app.account.UserProfilePresenter;

/**
 * Every get() builds a new ProfileViewModel from the current get() results of the three fields;
 * the factory keeps no view model itself.
 */
public final class ProfileViewModelFactory implements h.c.c_2 {
    public final m.a.a<UserProfilePresenter> profileRepositoryProvider;
    public final m.a.a<HomeRepository> homeRepositoryProvider;
    public final m.a.a<AccountPresenter> disposablesProvider;

    public ProfileViewModelFactory(m.a.a<UserProfilePresenter> profileRepositoryProvider, m.a.a<HomeRepository> homeRepositoryProvider, m.a.a<AccountPresenter> disposablesProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.homeRepositoryProvider = homeRepositoryProvider;
        this.disposablesProvider = disposablesProvider;
    }

    @Override
    public Object get() {
        return new ProfileViewModel(this.profileRepositoryProvider.get(), this.homeRepositoryProvider.get(), this.disposablesProvider.get());
    }
}
