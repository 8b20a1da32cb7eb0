/*
 * Supplies an OkHttpClient.Builder from ApiModule.createHttpClientBuilder, passing it a logging
 * interceptor and the Application taken from their providers. Each get calls the module again and
 * returns whatever the module builds.
 */
package app.di;

import dagger.internal.Preconditions;
import android.app.Application;

import com.braveza.di.ApiModule;

import javax.inject.Provider;

import app.di.internal.Factory;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModuleHttpClientBuilderFactory implements Factory {
  public final ApiModule module;
  public final Provider<HttpLoggingInterceptor> loggingInterceptor;
  public final Provider<Application> application;

  public ApiModuleHttpClientBuilderFactory(ApiModule apiModule, Provider<HttpLoggingInterceptor> _loggingInterceptor, Provider<Application> _application) {
    this.module = apiModule;

    this.loggingInterceptor = _loggingInterceptor;
    this.application = _application;
  }
  
  	@Override 
	public Object get() {
    	// Both providers are resolved at this call, not when the factory is constructed.
    	OkHttpClient.Builder provided = module.createHttpClientBuilder(loggingInterceptor.get(), application.get());
		// A null builder throws NullPointerException with the message shown.
		Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
		return provided;
  }

}
