package app.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.di.internal.Factory;
import app.data.api.ProfileUpdateService;
import app.account.UserProfilePresenter;

import app.prefs.PreferenceKeys;

/**
 * Produces a UserProfilePresenter from the ProfileUpdateService and preferences.
 * provideUserProfilePresenter always constructs a new presenter, so every get() returns a distinct
 * instance.
 */
public final class ArticleUseCaseFactory implements Factory {
    public final UseCaseModule module;

    public final Provider<ProfileUpdateService> articleServiceProvider;

    public final Provider<PreferenceKeys> preferencesProvider;

    public ArticleUseCaseFactory(UseCaseModule module, Provider<ProfileUpdateService> articleServiceProvider, Provider<PreferenceKeys> preferencesProvider) {
        this.module = module;
        this.articleServiceProvider = articleServiceProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        UserProfilePresenter presenter = module.provideUserProfilePresenter(articleServiceProvider.get(), preferencesProvider.get());
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
