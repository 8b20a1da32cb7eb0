/*
 * Builds a new ProfileViewModel on each get. The profile presenter, home repository and account
 * presenter are taken from their providers in that order, matching the constructor. Providers are
 * read at get time, not when the factory is built, and the result is returned as Object, so
 * callers cast it.
 */
package app.home.viewmodels;

import javax.inject.Provider;
import app.di.internal.Factory;
import app.account.AccountPresenter;
import app.account.HomeRepository;
import app.account.UserProfilePresenter;

public final class ProfileViewModelFactory implements Factory {
    public final Provider<UserProfilePresenter> profileRepositoryProvider;
    public final Provider<HomeRepository> homeRepositoryProvider;
    public final Provider<AccountPresenter> accountPresenterProvider;

    public ProfileViewModelFactory(Provider<UserProfilePresenter> profileRepositoryProvider, Provider<HomeRepository> homeRepositoryProvider, Provider<AccountPresenter> accountPresenterProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.homeRepositoryProvider = homeRepositoryProvider;
        this.accountPresenterProvider = accountPresenterProvider;
    }

    @Override
    public Object get() {
        return new ProfileViewModel(this.profileRepositoryProvider.get(), this.homeRepositoryProvider.get(), this.accountPresenterProvider.get());
    }
}
