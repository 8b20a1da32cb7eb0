/*
 * Each get() pulls a ProfileUpdateService and a PreferenceKeys from their providers, passes them
 * in that order to UseCaseModule.provideUserProfilePresenter and throws NullPointerException if
 * that returns null.
 */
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
public final class UserProfilePresenterFactory implements Factory {
    public final UseCaseModule module;

    public final Provider<ProfileUpdateService> profileUpdateServiceProvider;

    /**
     * Any PreferenceKeys opens the same app_preferences file, so the presenter reads and writes
     * the values the other screens see, whichever instance this provider gives.
     */
    public final Provider<PreferenceKeys> preferencesProvider;

    public UserProfilePresenterFactory(UseCaseModule module, Provider<ProfileUpdateService> profileUpdateServiceProvider, Provider<PreferenceKeys> preferencesProvider) {
        this.module = module;
        this.profileUpdateServiceProvider = profileUpdateServiceProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        // Both providers are asked on every call; this factory keeps nothing between calls.
        UserProfilePresenter presenter = module.provideUserProfilePresenter(profileUpdateServiceProvider.get(), preferencesProvider.get());
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
