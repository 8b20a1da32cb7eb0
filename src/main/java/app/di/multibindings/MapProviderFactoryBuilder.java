/*
 * In its constructor, merges a class-keyed map and a string-keyed map of providers into one
 * read-only string-keyed map, keying each class entry by Class.getName().
 */
package app.di.multibindings;


import javax.inject.Provider;
import dagger.internal.DaggerCollections;
import java.util.Collections;
import java.util.Map;

public final class MapProviderFactoryBuilder<T>
  implements MapProviderFactory<T>
{
  public MapProviderFactoryBuilder(Map<Class<?>, Provider<MapProviderFactory.Provider2<?>>> contributingClassMap, Map<String, Provider<MapProviderFactory.Provider2<?>>> contributingStringMap)
  {
    // With no class entries, the whole merge is skipped.
    if (!contributingClassMap.isEmpty())
    {
      int size = contributingClassMap.size();
      // The map is presized for both maps together; the sum overstates the final size when keys
      // collide.
      Map<String, Provider<MapProviderFactory.Provider2<?>>> result = DaggerCollections.newLinkedHashMapWithExpectedSize(contributingStringMap.size() + size);
      result.putAll(contributingStringMap);
      // Class keys are merged in under their class names.
      for (Map.Entry<Class<?>, Provider<MapProviderFactory.Provider2<?>>> entry : contributingClassMap.entrySet()) {
        // Class entries go in after the string entries, so a class name equal to an existing
        // string key replaces that provider; e.g. the key java.lang.String overwrites a string
        // entry of the same name.
        result.put(entry.getKey().getName(), entry.getValue());
      }
      result = Collections.unmodifiableMap(result);
    }
  }
}
