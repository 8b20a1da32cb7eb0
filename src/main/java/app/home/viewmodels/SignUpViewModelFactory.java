/*
 * Creates a new SignUpViewModel on each get(), with the AccountPresenter taken from
 * repositoryProvider at that moment.
 */
package app.home.viewmodels;

import javax.inject.Provider;
import app.account.AccountPresenter;
import app.di.internal.Factory;

public final class SignUpViewModelFactory implements Factory<SignUpViewModel> {
  public final Provider<AccountPresenter> repositoryProvider;

  public SignUpViewModelFactory(Provider<AccountPresenter> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SignUpViewModel get() {
    return new SignUpViewModel(repositoryProvider.get());
  }
}
