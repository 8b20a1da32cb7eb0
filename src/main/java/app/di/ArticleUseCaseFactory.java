package app.di;

import app.data.api.ProfileUpdateService;
import app.account.UserProfilePresenter;

import app.prefs.PreferenceKeys;

/**
 * Produces a UserProfilePresenter from the ProfileUpdateService and preferences.
 * provideUserProfilePresenter always constructs a new presenter, so every get() returns a distinct
 * instance.
 */
public final class ArticleUseCaseFactory implements h.c.c_2 {
    public final UseCaseModule module;

    public final m.a.a<ProfileUpdateService> articleServiceProvider;

    public final m.a.a<PreferenceKeys> preferencesProvider;

    public ArticleUseCaseFactory(UseCaseModule module, m.a.a<ProfileUpdateService> articleServiceProvider, m.a.a<PreferenceKeys> preferencesProvider) {
        this.module = module;
        this.articleServiceProvider = articleServiceProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        UserProfilePresenter presenter = module.provideUserProfilePresenter(articleServiceProvider.get(), preferencesProvider.get());
        g.e.a.b.f.r.f_2.b(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
