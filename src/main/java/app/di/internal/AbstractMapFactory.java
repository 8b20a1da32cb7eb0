/*
 * Base for factories that serve a map built from per-key providers; subclasses choose the served
 * value type V2 from the stored Provider<V> entries.
 */
package app.di.internal;


import javax.inject.Provider;
import dagger.internal.DaggerCollections;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbstractMapFactory<K, V, V2>
  implements Factory<Map<K, V2>>
{
  public final Map<K, Provider<V>> contributingMap;

  public AbstractMapFactory(Map<K, Provider<V>> contributingMap)
  {
    // The map is wrapped as a read-only view, so users of contributingMap cannot add or remove
    // keys through it.
    this.contributingMap = Collections.unmodifiableMap(contributingMap);
  }

  public abstract static class Builder<K, V, V2>
  {
    public final LinkedHashMap<K, Provider<V>> map;

    public Builder(int size)
    {
      // The LinkedHashMap keeps keys in insertion order and is presized for size entries.
      map = DaggerCollections.newLinkedHashMapWithExpectedSize(size);
    }
  }
}
