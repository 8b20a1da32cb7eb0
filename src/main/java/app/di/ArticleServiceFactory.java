/*
 * Supplies an ArticleService. It resolves an API key, a session token, an OkHttpClient builder and
 * a Retrofit builder from their providers and passes them in that order to
 * ApiModule.createArticleService. Each get resolves all four again, so a token provider that
 * returns a new value is read afresh on the next call.
 */
package app.di;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import com.braveza.di.ApiModule;

import javax.inject.Provider;

import app.data.api.ArticleService;
import app.di.internal.Factory;
import okhttp3.OkHttpClient;

public final class ArticleServiceFactory implements Factory {
	public final ApiModule module;

	public final Provider<String> apiKey;
	public final Provider<String> sessionToken;
	public final Provider<OkHttpClient.Builder> okHttpBuilder;
	public final Provider<Retrofit.Builder> retrofitBuilder;

	public ArticleServiceFactory(
		ApiModule module,
		Provider<String> apiKey,
		Provider<String> sessionToken,

		Provider<OkHttpClient.Builder> okHttpBuilder,
		Provider<Retrofit.Builder> retrofitBuilder
	) {
		this.module = module;
		this.apiKey = apiKey;
		this.sessionToken = sessionToken;
		this.okHttpBuilder = okHttpBuilder;
		this.retrofitBuilder = retrofitBuilder;
	}


	@Override
	public Object get() {
		// The two String providers are told apart only by their position, so swapping them at the
		// constructor call would quietly swap the key and the token.
		ArticleService provided = module.createArticleService(apiKey.get(), sessionToken.get(), okHttpBuilder.get(), retrofitBuilder.get());
		// A null service throws NullPointerException here rather than being injected.
		Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
		return provided;
	}

}
