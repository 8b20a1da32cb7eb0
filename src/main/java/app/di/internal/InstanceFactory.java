/*
 * Provider that returns one fixed instance, given at construction, on every get().
 */
package app.di.internal;

import dagger.internal.Preconditions;


public final class InstanceFactory<T>
  implements Factory<T>, dagger.Lazy<T>
{
  static
  {
    new InstanceFactory<>(null);
  }
  
  public final T instance;
  
  public InstanceFactory(T instance)
  {
    this.instance = instance;
  }
  
  public static <T> Factory<T> of(T instance)
  {
    // of() rejects null, while the constructor itself stores whatever it is given.
    Preconditions.checkNotNull(instance, "instance cannot be null");
    return new InstanceFactory<>(instance);
  }
  
  @Override
  public T get()
  {
    return instance;
  }
}
