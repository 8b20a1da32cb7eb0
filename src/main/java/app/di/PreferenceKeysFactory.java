/*
 * Each get() takes the Application from its provider, passes it to ApiModule.createPreferenceKeys
 * and throws NullPointerException if that returns null.
 */
package app.di;

import dagger.internal.Preconditions;
import android.app.Application;

import com.braveza.di.ApiModule;

import javax.inject.Provider;

import app.di.internal.Factory;
import app.prefs.PreferenceKeys;

public final class PreferenceKeysFactory implements Factory {
  public final ApiModule module;
  public final Provider<Application> application;

  public PreferenceKeysFactory(ApiModule apiModule,
                               Provider<Application> _application) {
    this.module = apiModule;
    this.application = _application;
  }
  
  	@Override 
	public Object get() {
    	// Whether every get() yields a new PreferenceKeys is up to createPreferenceKeys; this
    	// factory caches nothing.
    	PreferenceKeys provided = module.createPreferenceKeys(application.get());
		Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
		return provided;
  }

}
