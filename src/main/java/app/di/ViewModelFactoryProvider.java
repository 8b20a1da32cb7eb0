/*
 * Builds a new ViewModelFactory on each get, around the creator map its provider returns at that
 * moment.
 */
package app.di;

import java.util.Map;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;

import app.di.internal.Factory;

/**
 * Provides ViewModelFactory with dependencies
 */

public final class ViewModelFactoryProvider implements Factory {
  public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creators;

  public ViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> _creators) {
    this.creators = _creators;
  }
  
  	@Override 
	public Object get() {
    	// The map is resolved at this call, not when this provider is constructed.
    	return new ViewModelFactory(creators.get());
  }

}
