/*
 * Supplies a HomeRepository from UseCaseModule.provideHomeRepository. On each get it passes the
 * HomeProfileService and the PreferenceKeys resolved from their providers.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.account.HomeRepository;
import app.data.api.HomeProfileService;
import app.prefs.PreferenceKeys;

import app.di.internal.Factory;

public final class HomeRepositoryFactory implements Factory {
  public final UseCaseModule module;
  public final Provider<HomeProfileService> homeProfileService;
  public final Provider<PreferenceKeys> preferenceKeys;

  public HomeRepositoryFactory(UseCaseModule useCaseModule,
                               Provider<HomeProfileService> _homeProfileService, Provider<PreferenceKeys> _preferenceKeys) {
    this.module = useCaseModule;

    this.homeProfileService = _homeProfileService;
    this.preferenceKeys = _preferenceKeys;
  }
  
  	@Override 
	public Object get() {
    	// Both providers are resolved at this call, so the repository is built from whatever
    	// instances they give now.
    	HomeRepository provided = module.provideHomeRepository(homeProfileService.get(), preferenceKeys.get());
		// A null repository throws NullPointerException instead of being injected.
		Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
		return provided;
  }

}
