/*
 * Serves the contributing map of per-key providers itself, without invoking any provider, so
 * callers decide when each value is created.
 */
package app.di.internal;

import javax.inject.Provider;
import java.util.Map;

public final class MapFactory<K, V>
  extends AbstractMapFactory<K, V, Provider<V>>
  implements dagger.Lazy<Map<K, Provider<V>>>
{
  public MapFactory(Map<K, Provider<V>> contributingMap)
  {
    super(contributingMap);
  }
  
  @Override
  public Map<K, Provider<V>> get()
  {
    // The same read-only map comes back on every call.
    return contributingMap;
  }
  
  public static final class MapFactoryBuilder<K, V>
    extends AbstractMapFactory.Builder<K, V, Provider<V>>
  {
    public MapFactoryBuilder(int size)
    {
      super(size);
    }
  }
}
