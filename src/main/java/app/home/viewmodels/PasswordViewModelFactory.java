/*
 * Builds a new PasswordViewModel on each get(), taking an AccountPresenter from repositoryProvider
 * each time; whether that presenter is shared depends on the provider.
 */
package app.home.viewmodels;

import javax.inject.Provider;
import app.account.AccountPresenter;
import app.di.internal.Factory;

public final class PasswordViewModelFactory implements Factory<PasswordViewModel> {
  public final Provider<AccountPresenter> repositoryProvider;

  public PasswordViewModelFactory(Provider<AccountPresenter> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PasswordViewModel get() {
    return new PasswordViewModel(repositoryProvider.get());
  }
}
