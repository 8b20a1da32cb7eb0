/*
 * Supplies an AccountPresenter. On each get it pulls a login service, a sign-up service and the
 * preference keys from their providers and passes them to UseCaseModule.provideAccountPresenter.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.account.AccountPresenter;
import app.data.api.AuthService;
import app.prefs.PreferenceKeys;

import app.di.internal.Factory;

public final class AccountPresenterFactory implements Factory {
  public final UseCaseModule module;
  public final Provider<AuthService> loginService;
  public final Provider<AuthService> signUpService;
  public final Provider<PreferenceKeys> preferenceKeys;

  public AccountPresenterFactory(UseCaseModule useCaseModule,
                                 Provider<AuthService> _loginService, Provider<AuthService> _signUpService, Provider<PreferenceKeys> _preferenceKeys) {
    this.module = useCaseModule;

    this.loginService = _loginService;
    this.signUpService = _signUpService;
    this.preferenceKeys = _preferenceKeys;
  }
  
  	@Override 
	public Object get() {
    	// Both AuthService providers are read separately on every call, so the presenter gets
    	// whatever each of them returns at that moment.
    	AccountPresenter provided = module.provideAccountPresenter(loginService.get(), signUpService.get(), preferenceKeys.get());
		// A null result from the module throws NullPointerException here instead of reaching the
		// injection site.
		Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
		return provided;
  }

}
