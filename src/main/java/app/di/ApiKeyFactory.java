/*
 * Supplies ApiModule's app token as the String that every service factory receives as its API key.
 */
package app.di;

import dagger.internal.Preconditions;
import app.di.internal.Factory;
import com.braveza.di.ApiModule;

public final class ApiKeyFactory implements Factory {
    public final ApiModule module;

    public ApiKeyFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        String appToken = module.getAppToken();
        // Throws NullPointerException with this message if getAppToken returns null.
        Preconditions.checkNotNull(appToken, "Cannot return null from a non-@Nullable @Provides method");
        return appToken;
    }
}
