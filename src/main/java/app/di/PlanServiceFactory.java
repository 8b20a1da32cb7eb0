/*
 * Each get() pulls an API key, session token, OkHttp builder and Retrofit builder from their
 * providers and passes them to ApiModule.createPlanService, throwing NullPointerException if that
 * returns null.
 */
package app.di;

import retrofit2.Retrofit;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.di.internal.Factory;
import app.data.api.PlanService;

import com.braveza.di.ApiModule;

import okhttp3.OkHttpClient;

/**
 * Builds the PlanService through createPlanService. Each get() asks all four providers again, so
 * it uses whatever session token is available at that call.
 */
public final class PlanServiceFactory implements Factory {
    public final ApiModule module;

    public final Provider<String> apiKeyProvider;

    public final Provider<String> sessionTokenProvider;

    /**
     * Pulled on every get(), so whether services share a builder depends on this provider, not on
     * the factory.
     */
    public final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

    public final Provider<Retrofit.Builder> retrofitBuilderProvider;

    /**
     * Only stores the providers; nothing is requested or built until get() runs.
     */
    public PlanServiceFactory(ApiModule module, Provider<String> apiKeyProvider, Provider<String> sessionTokenProvider, Provider<OkHttpClient.Builder> okHttpBuilderProvider, Provider<Retrofit.Builder> retrofitBuilderProvider) {
        this.module = module;
        this.apiKeyProvider = apiKeyProvider;
        this.sessionTokenProvider = sessionTokenProvider;
        this.okHttpBuilderProvider = okHttpBuilderProvider;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
    }

    @Override
    public Object get() {
        // The argument order is API key, session token, OkHttp builder, Retrofit builder. The
        // first two are both Strings, so swapping them still compiles.
        PlanService service = module.createPlanService(apiKeyProvider.get(), sessionTokenProvider.get(), okHttpBuilderProvider.get(), retrofitBuilderProvider.get());
        // Dagger's Preconditions.checkNotNull throws NullPointerException with this message, so a
        // null PlanService never reaches a consumer.
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
