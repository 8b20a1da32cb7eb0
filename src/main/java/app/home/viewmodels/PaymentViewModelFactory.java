/*
 * Creates a PaymentViewModel on each get() from three providers, one per constructor argument,
 * calling each provider once per view model built.
 */
package app.home.viewmodels;

import javax.inject.Provider;
import app.account.AccountPresenter;
import app.account.HomeRepository;
import app.account.PaymentManager;
import app.di.internal.Factory;

public final class PaymentViewModelFactory implements Factory<PaymentViewModel> {
  /**
   * Supplies the PaymentManager used as planRepository, whose paymentApi carries the plan and
   * trial requests.
   */
  public final Provider<PaymentManager> planRepositoryProvider;

  public final Provider<AccountPresenter> accountPresenterProvider;

  public final Provider<HomeRepository> homeRepositoryProvider;

  public PaymentViewModelFactory(
      Provider<PaymentManager> planRepositoryProvider,
      Provider<AccountPresenter> accountPresenterProvider,
      Provider<HomeRepository> homeRepositoryProvider) {
    this.planRepositoryProvider = planRepositoryProvider;
    this.accountPresenterProvider = accountPresenterProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public PaymentViewModel get() {
    // The order must match the constructor: accountPresenterProvider feeds accountPresenter, and
    // homeRepositoryProvider feeds homeRepository.
    return new PaymentViewModel(planRepositoryProvider.get(), accountPresenterProvider.get(), homeRepositoryProvider.get());
  }
}
