package app.di;

import com.braveza.di.ApiModule;

import app.prefs.PreferenceKeys;

/**
 * Reads the auth token through the preferences provider, so ApplicationComponent must assign
 * preferencesProvider before this factory is built.
 */
public final class SessionTokenFactory implements h.c.c_2 {
    public final ApiModule module;

    public final m.a.a<PreferenceKeys> preferencesProvider;

    public SessionTokenFactory(ApiModule module, m.a.a<PreferenceKeys> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        String authToken = module.getAuthToken(preferencesProvider.get());
        g.e.a.b.f.r.f_2.b(authToken, "Cannot return null from a non-@Nullable @Provides method");
        return authToken;
    }
}
