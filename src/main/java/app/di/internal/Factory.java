package app.di.internal;

/**
 * Adds no methods to m.a.a. Implementors serve values through get().
 */
public interface Factory<T>
  extends m.a.a<T>
{
}
