package app.di;

import app.data.api.PlanService;

import com.braveza.di.ApiModule;

import okhttp3.OkHttpClient;

/**
 * Builds the PlanService through createQuizService. Each get() asks all four providers again, so
 * it uses whatever session token is available at that call.
 */
public final class SubscriptionServiceFactory implements h.c.c_2 {
    public final ApiModule module;

    public final m.a.a<String> apiKeyProvider;

    public final m.a.a<String> sessionTokenProvider;

    public final m.a.a<OkHttpClient.Builder> okHttpBuilderProvider;

    public final m.a.a<r.d0.b> retrofitBuilderProvider;

    public SubscriptionServiceFactory(ApiModule module, m.a.a<String> apiKeyProvider, m.a.a<String> sessionTokenProvider, m.a.a<OkHttpClient.Builder> okHttpBuilderProvider, m.a.a<r.d0.b> retrofitBuilderProvider) {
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
        PlanService service = module.createQuizService(apiKeyProvider.get(), sessionTokenProvider.get(), okHttpBuilderProvider.get(), retrofitBuilderProvider.get());
        g.e.a.b.f.r.f_2.b(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
