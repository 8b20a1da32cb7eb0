/*
 * Wraps a provider so that its value is computed once and then served from a cache on every later
 * get(), using volatile fields plus a lock on the instance. provider() is the entry point and
 * avoids wrapping twice. reentrantCheck guards against a factory that calls back into the same
 * wrapper.
 */
package app.di.internal;

import javax.inject.Provider;

public final class DoubleCheck<T>
  implements Provider<T>, dagger.Lazy<T>
{
  /**
   * Sentinel meaning no value yet; it is compared by identity, so even a null result counts as
   * cached.
   */
  public static final Object UNINITIALIZED = new Object();
  /**
   * Both fields are volatile so that the unlocked first read in get() sees a value published by
   * another thread.
   */
  public volatile Provider<T> factory;
  public volatile Object cachedValue;
  
  public DoubleCheck(Provider<T> factory)
  {
    cachedValue = UNINITIALIZED;
    this.factory = factory;
  }
  
  public static <P extends Provider<T>, T> Provider<T> provider(P factory)
  {
    if (factory == null) {
      throw new NullPointerException();
    }
    // An existing DoubleCheck is returned as it is, so wrapping twice never adds a second cache
    // layer.
    if ((factory instanceof DoubleCheck)) {
      return factory;
    }
    return new DoubleCheck(factory);
  }
  
  /**
   * Fails when a value was already stored and differs by identity from the new one; e.g. a
   * recursive get() stored A, then the outer call produced B.
   */
  public static Object reentrantCheck(Object currentValue, Object newValue)
  {
    boolean bool;
    if (currentValue != UNINITIALIZED) {
      bool = true;
    } else {
      bool = false;
    }
    if ((bool) && (currentValue != newValue)) {
      throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentValue + " & " + newValue + ". " + "This is likely due to a circular dependency.");
    }
    return newValue;
  }

  // Double-checked locking: the factory is invoked at most once, then released.
  @Override
  public T get()
  {
    Object result = cachedValue;
    if (result == UNINITIALIZED)
    {
      synchronized (this)
      {
        result = cachedValue;
        if (result == UNINITIALIZED)
        {
          // The factory may call get() on this same object again; the lock is reentrant, so that
          // inner call can store a value first.
          result = factory.get();
          reentrantCheck(cachedValue, result);
          cachedValue = result;
          // Dropping the factory lets it be collected; later calls never reach it because
          // cachedValue is now set.
          factory = null;
        }
      }
    }
    return (T) result;
  }
}
