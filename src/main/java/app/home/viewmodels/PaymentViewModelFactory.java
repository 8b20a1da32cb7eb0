package app.home.viewmodels;

import app.account.AccountPresenter;
import app.account.HomeRepository;
import app.account.PaymentManager;
import app.di.internal.Factory;

/**
 * Each get() creates a new PaymentViewModel, querying every provider at that time.
 */
public final class PaymentViewModelFactory implements Factory<PaymentViewModel> {
  public final m.a.a<PaymentManager> planRepositoryProvider;

  public final m.a.a<AccountPresenter> repositoryProvider;

  public final m.a.a<HomeRepository> userRepositoryProvider;

  public PaymentViewModelFactory(
      m.a.a<PaymentManager> planRepositoryProvider,
      m.a.a<AccountPresenter> repositoryProvider,
      m.a.a<HomeRepository> userRepositoryProvider) {
    this.planRepositoryProvider = planRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PaymentViewModel get() {
    // The order must match the constructor: repositoryProvider feeds userRepository, and
    // userRepositoryProvider feeds paymentRepository.
    return new PaymentViewModel(planRepositoryProvider.get(), repositoryProvider.get(), userRepositoryProvider.get());
  }
}
