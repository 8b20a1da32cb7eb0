/*
 * Generic interface whose nested empty Provider2 type is the value type of provider maps.
 */
package app.di.multibindings;

public interface MapProviderFactory<T>
{
  interface Provider2<T>
  {
  }
}
