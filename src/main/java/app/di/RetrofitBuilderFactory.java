package app.di;

import com.braveza.di.ApiModule;

import javax.inject.Provider;

import app.di.internal.Factory;

public final class RetrofitBuilderFactory implements Factory {
	public final ApiModule module;
	public final Provider<g.e.c.k_2> gson;
	public final Provider<String> baseUrl;


	public RetrofitBuilderFactory(ApiModule module, Provider<g.e.c.k_2> gson, Provider<String> baseUrl) {
		this.module = module;
		this.gson = gson;
		this.baseUrl = baseUrl;
	}

	@Override
	public Object get() {
		r.d0.b provided = module.createRetrofitBuilder(gson.get(), baseUrl.get());
		g.e.a.b.f.r.f_2.b(provided, "Cannot return null from a non-@Nullable @Provides method");
		return provided;
	}

}
