/*
 * Supplies a HomeProfileService. On each get it resolves the API key, the session token and the
 * two builders, then calls ApiModule.createHomeProfileService with them in that order.
 * HomeRepositoryFactory consumes this service through a provider.
 */
package app.di;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import com.braveza.di.ApiModule;

import javax.inject.Provider;

import app.data.api.HomeProfileService;
import app.di.internal.Factory;
import okhttp3.OkHttpClient;

public final class HomeProfileServiceFactory implements Factory {
	public final ApiModule module;
	public final Provider<String> apiKey;
	public final Provider<String> sessionToken;
	public final Provider<OkHttpClient.Builder> okHttpBuilder;
	public final Provider<Retrofit.Builder> retrofitBuilder;

	public HomeProfileServiceFactory(ApiModule apiModule, Provider<String> _apiKey, Provider<String> _sessionToken, Provider<OkHttpClient.Builder> _okHttpBuilder, Provider<Retrofit.Builder> _retrofitBuilder) {
		this.module = apiModule;
		this.apiKey = _apiKey;
		this.sessionToken = _sessionToken;
		this.okHttpBuilder = _okHttpBuilder;
		this.retrofitBuilder = _retrofitBuilder;
	}

	@Override
	public Object get() {
		// The key and the token are both String providers, matched only by their position in the
		// constructor, so the order of the arguments at wiring time decides which one is which.
		HomeProfileService provided = module.createHomeProfileService(apiKey.get(), sessionToken.get(), okHttpBuilder.get(), retrofitBuilder.get());
		// A null service throws NullPointerException with the message shown.
		Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
		return provided;
	}

}
