/*
 * Supplies a PaymentManager from UseCaseModule.providePaymentManager. On each get it passes the
 * PlanService and the PreferenceKeys taken from their providers.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.account.PaymentManager;
import app.data.api.PlanService;
import app.prefs.PreferenceKeys;

import app.di.internal.Factory;

public final class PaymentManagerFactory implements Factory {
  public final UseCaseModule module;
  public final Provider<PlanService> planService;

  public final Provider<PreferenceKeys> preferenceKeys;

  public PaymentManagerFactory(UseCaseModule useCaseModule,
                               Provider<PlanService> _planService,
                               Provider<PreferenceKeys> _preferenceKeys) {
    this.module = useCaseModule;
    this.planService = _planService;

    this.preferenceKeys = _preferenceKeys;
  }
  
  	@Override 
	public Object get() {
    	// Both dependencies are resolved at this call, not when the factory is built.
    	PaymentManager provided = module.providePaymentManager(planService.get(),preferenceKeys.get());
		// A null manager throws NullPointerException here.
		Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
		return provided;
  }

}
