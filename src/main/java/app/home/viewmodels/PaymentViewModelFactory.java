package app.home.viewmodels;

import javax.inject.Provider;
import app.account.AccountPresenter;
import app.account.HomeRepository;
import app.account.PaymentManager;
import app.di.internal.Factory;

/**
 * Each get() creates a new PaymentViewModel, querying every provider at that time.
 */
public final class PaymentViewModelFactory implements Factory<PaymentViewModel> {
  public final Provider<PaymentManager> planRepositoryProvider;

  public final Provider<AccountPresenter> repositoryProvider;

  public final Provider<HomeRepository> userRepositoryProvider;

  public PaymentViewModelFactory(
      Provider<PaymentManager> planRepositoryProvider,
      Provider<AccountPresenter> repositoryProvider,
      Provider<HomeRepository> userRepositoryProvider) {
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
