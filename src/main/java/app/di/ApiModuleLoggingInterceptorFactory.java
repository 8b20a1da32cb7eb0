/*
 * Supplies the HttpLoggingInterceptor made by ApiModule.createLoggingInterceptor, which takes no
 * inputs, and calls the module anew on each get.
 */
package app.di;

import dagger.internal.Preconditions;
import com.braveza.di.ApiModule;

import app.di.internal.Factory;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModuleLoggingInterceptorFactory implements Factory {
  public final ApiModule module;
  public ApiModuleLoggingInterceptorFactory(ApiModule apiModule) {
    this.module = apiModule;
  }
  
  	@Override 
	public Object get() {
    	HttpLoggingInterceptor provided = module.createLoggingInterceptor();
		// A null from the module throws NullPointerException here.
		Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
		return provided;
  }

}
