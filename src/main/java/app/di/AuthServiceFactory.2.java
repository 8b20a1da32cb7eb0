package app.di;

import app.data.api.AuthService;

import com.braveza.di.ApiModule;

import okhttp3.OkHttpClient;

/**
 * Builds the AuthService held in loginServiceProvider. Unlike the other service factories, it
 * passes createMainService no session token, only the API key and the two builders.
 */
public final class AuthServiceFactory implements h.c.c_2 {
    public final ApiModule module;

    public final m.a.a<String> apiKeyProvider;

    public final m.a.a<OkHttpClient.Builder> okHttpBuilderProvider;

    public final m.a.a<r.d0.b> retrofitBuilderProvider;

    public AuthServiceFactory(ApiModule module, m.a.a<String> apiKeyProvider, m.a.a<OkHttpClient.Builder> okHttpBuilderProvider, m.a.a<r.d0.b> retrofitBuilderProvider) {
        this.module = module;
        this.apiKeyProvider = apiKeyProvider;
        this.okHttpBuilderProvider = okHttpBuilderProvider;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
    }

    @Override
    public Object get() {
        AuthService service = module.createMainService(apiKeyProvider.get(), okHttpBuilderProvider.get(), retrofitBuilderProvider.get());
        g.e.a.b.f.r.f_2.b(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
