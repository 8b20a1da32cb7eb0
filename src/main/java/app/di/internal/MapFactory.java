package app.di.internal;

import java.util.Map;

/**
 * get() returns the read-only provider map as given, without invoking any provider.
 */
public final class MapFactory<K, V>
  extends AbstractMapFactory<K, V, m.a.a<V>>
  implements h.a<Map<K, m.a.a<V>>>
{
  public MapFactory(Map<K, m.a.a<V>> contributingMap)
  {
    super(contributingMap);
  }
  
  @Override
  public Map<K, m.a.a<V>> get()
  {
    return contributingMap;
  }
  
  public static final class MapFactoryBuilder<K, V>
    extends AbstractMapFactory.Builder<K, V, m.a.a<V>>
  {
    public MapFactoryBuilder(int size)
    {
      super(size);
    }
  }
}
