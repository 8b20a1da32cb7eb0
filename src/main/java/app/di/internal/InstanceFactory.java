package app.di.internal;

import g.e.a.b.f.r.f_2;

/**
 * Every get() returns the single instance given at construction. Nothing is created lazily.
 */
public final class InstanceFactory<T>
  implements Factory<T>, h.a<T>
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
    f_2.b(instance, "instance cannot be null");
    return new InstanceFactory<>(instance);
  }
  
  @Override
  public T get()
  {
    return instance;
  }
}
