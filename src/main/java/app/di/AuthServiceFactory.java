/*
 * Supplies an AuthService from ApiModule.createLoginService. On each get it resolves the API key,
 * the OkHttpClient builder and the Retrofit builder from their providers.
 */
package app.di;

import retrofit2.Retrofit;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.di.internal.Factory;
import app.data.api.AuthService;

import com.braveza.di.ApiModule;

import okhttp3.OkHttpClient;

/**
 * Builds the AuthService held in loginServiceProvider. Unlike the other service factories, it
 * passes createLoginService no session token, only the API key and the two builders.
 */
public final class AuthServiceFactory implements Factory {
    public final ApiModule module;

    /**
     * A plain String provider; nothing in its type separates it from other String bindings, so the
     * key is chosen only by what is wired into this constructor.
     */
    public final Provider<String> apiKeyProvider;

    public final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

    public final Provider<Retrofit.Builder> retrofitBuilderProvider;

    public AuthServiceFactory(ApiModule module, Provider<String> apiKeyProvider, Provider<OkHttpClient.Builder> okHttpBuilderProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
        this.module = module;
        this.apiKeyProvider = apiKeyProvider;
        this.okHttpBuilderProvider = okHttpBuilderProvider;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
    }

    @Override
    public Object get() {
        // The arguments go in a fixed order of key, then HTTP client builder, then Retrofit
        // builder, which matches createLoginService's parameter order.
        AuthService service = module.createLoginService(apiKeyProvider.get(), okHttpBuilderProvider.get(), retrofitBuilderProvider.get());
        // A null service throws NullPointerException instead of being handed to the presenter that
        // uses it.
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
