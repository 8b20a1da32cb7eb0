/*
 * Builds a new HomeViewModel on each get through the three-argument constructor. It takes the home
 * repository, account presenter and payment manager from their providers in that order. Providers
 * are read at get time, and the result is returned as Object, so callers cast it.
 */
package app.home.viewmodels;

import javax.inject.Provider;
import app.di.internal.Factory;
import app.account.AccountPresenter;
import app.account.HomeRepository;
import app.account.PaymentManager;

public final class HomeViewModelFactory implements Factory {
    public final Provider<HomeRepository> homeRepositoryProvider;
    public final Provider<AccountPresenter> accountPresenterProvider;
    public final Provider<PaymentManager> paymentRepositoryProvider;

    public HomeViewModelFactory(Provider<HomeRepository> homeRepositoryProvider, Provider<AccountPresenter> accountPresenterProvider, Provider<PaymentManager> paymentRepositoryProvider) {
        this.homeRepositoryProvider = homeRepositoryProvider;
        this.accountPresenterProvider = accountPresenterProvider;
        this.paymentRepositoryProvider = paymentRepositoryProvider;
    }

    @Override
    public Object get() {
        return new HomeViewModel(this.homeRepositoryProvider.get(), this.accountPresenterProvider.get(), this.paymentRepositoryProvider.get());
    }
}
