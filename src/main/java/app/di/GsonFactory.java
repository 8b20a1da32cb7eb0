/*
 * Each get() calls ApiModule.createGson and returns its Gson, throwing NullPointerException with
 * the shown message if the module returns null.
 */
package app.di;

import dagger.internal.Preconditions;
import com.google.gson.Gson;
import com.braveza.di.ApiModule;

import app.di.internal.Factory;

public final class GsonFactory implements Factory {
  public final ApiModule module;
  public GsonFactory(ApiModule apiModule) {
    this.module = apiModule;
  }
  
  	@Override 
	public Object get() {
    	Gson provided = module.createGson();
		Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
		return provided;
  }

}
