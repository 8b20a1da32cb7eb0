/*
 * Supplies a Retrofit.Builder from ApiModule.createRetrofitBuilder, given a Gson instance and a
 * base URL string resolved on each get. The service factories take such builders through their
 * Retrofit.Builder providers.
 */
package app.di;

import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import com.google.gson.Gson;
import com.braveza.di.ApiModule;

import javax.inject.Provider;

import app.di.internal.Factory;

public final class RetrofitBuilderFactory implements Factory {
	public final ApiModule module;
	public final Provider<Gson> gson;
	public final Provider<String> baseUrl;


	public RetrofitBuilderFactory(ApiModule module, Provider<Gson> gson, Provider<String> baseUrl) {
		this.module = module;
		this.gson = gson;
		this.baseUrl = baseUrl;
	}

	@Override
	public Object get() {
		// Gson comes first and the base URL second, matching the module method's parameter order.
		Retrofit.Builder provided = module.createRetrofitBuilder(gson.get(), baseUrl.get());
		// A null builder throws NullPointerException here.
		Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
		return provided;
	}

}
