/*
 * Supplies the string from ApiModule.getBaseURLR, which ApplicationComponent hands to
 * RetrofitBuilderFactory together with Gson.
 */
package app.di;

import dagger.internal.Preconditions;
import app.di.internal.Factory;
import com.braveza.di.ApiModule;

public final class BaseUrlFactory implements Factory {
    public final ApiModule module;

    public BaseUrlFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        String baseURLR = module.getBaseURLR();
        // A null URL throws NullPointerException here, so get never returns null.
        Preconditions.checkNotNull(baseURLR, "Cannot return null from a non-@Nullable @Provides method");
        return baseURLR;
    }
}
