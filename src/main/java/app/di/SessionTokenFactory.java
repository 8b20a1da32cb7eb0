/*
 * Produces the auth token by passing the current PreferenceKeys to ApiModule.getAuthToken; the
 * result feeds six of the seven service factories.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.di.internal.Factory;
import com.braveza.di.ApiModule;

import app.prefs.PreferenceKeys;

public final class SessionTokenFactory implements Factory {
    public final ApiModule module;

    public final Provider<PreferenceKeys> preferencesProvider;

    public SessionTokenFactory(ApiModule module, Provider<PreferenceKeys> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        // Preferences are fetched from the provider on each get call; a null token throws
        // NullPointerException below.
        String authToken = module.getAuthToken(preferencesProvider.get());
        Preconditions.checkNotNull(authToken, "Cannot return null from a non-@Nullable @Provides method");
        return authToken;
    }
}
