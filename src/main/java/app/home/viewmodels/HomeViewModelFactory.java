package app.home.viewmodels;

import app.account.AccountPresenter;
import app.account.HomeRepository;
import app.account.PaymentManager;

/**
 * Every get() builds a new HomeViewModel with the three-argument constructor, so all three
 * repositories are set.
 */
public final class HomeViewModelFactory implements h.c.c_2 {
    public final m.a.a<HomeRepository> homeRepositoryProvider;
    public final m.a.a<AccountPresenter> disposablesProvider;
    public final m.a.a<PaymentManager> paymentRepositoryProvider;

    public HomeViewModelFactory(m.a.a<HomeRepository> homeRepositoryProvider, m.a.a<AccountPresenter> disposablesProvider, m.a.a<PaymentManager> paymentRepositoryProvider) {
        this.homeRepositoryProvider = homeRepositoryProvider;
        this.disposablesProvider = disposablesProvider;
        this.paymentRepositoryProvider = paymentRepositoryProvider;
    }

    @Override
    public Object get() {
        return new HomeViewModel(this.homeRepositoryProvider.get(), this.disposablesProvider.get(), this.paymentRepositoryProvider.get());
    }
}
