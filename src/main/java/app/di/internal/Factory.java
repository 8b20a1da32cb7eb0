package app.di.internal;

import javax.inject.Provider;

/**
 * Adds no methods to Provider. Implementors serve values through get().
 */
public interface Factory<T>
  extends Provider<T>
{
}
