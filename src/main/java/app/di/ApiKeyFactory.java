package app.di;

import com.braveza.di.ApiModule;

/**
 * Supplies the app token as the API key String passed to every service factory.
 */
public final class ApiKeyFactory implements h.c.c_2 {
    public final ApiModule module;

    public ApiKeyFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        String appToken = module.getAppToken();
        g.e.a.b.f.r.f_2.b(appToken, "Cannot return null from a non-@Nullable @Provides method");
        return appToken;
    }
}
