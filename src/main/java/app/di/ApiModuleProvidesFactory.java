package app.di;

import com.braveza.di.ApiModule;

import app.di.internal.Factory;

public final class ApiModuleProvidesFactory implements Factory {
  public final ApiModule module;
  public ApiModuleProvidesFactory(ApiModule apiModule) {
    this.module = apiModule;
  }
  
  	@Override 
	public Object get() {
    	g.e.c.k_2 provided = module.createGson();
		g.e.a.b.f.r.f_2.b(provided, "Cannot return null from a non-@Nullable @Provides method");
		return provided;
  }

}
