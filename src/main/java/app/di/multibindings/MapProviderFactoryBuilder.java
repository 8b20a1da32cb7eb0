package app.di.multibindings;

import g.e.a.b.f.r.f_2;

import java.util.Collections;
import java.util.Map;

public final class MapProviderFactoryBuilder<T>
  implements MapProviderFactory<T>
{
  public MapProviderFactoryBuilder(Map<Class<?>, m.a.a<MapProviderFactory.Provider2<?>>> contributingClassMap, Map<String, m.a.a<MapProviderFactory.Provider2<?>>> contributingStringMap)
  {
    // Nothing is merged when contributingClassMap is empty.
    if (!contributingClassMap.isEmpty())
    {
      int size = contributingClassMap.size();
      // The capacity covers the entries of both maps combined.
      Map<String, m.a.a<MapProviderFactory.Provider2<?>>> result = f_2.d(contributingStringMap.size() + size);
      // String keys go in first, so a class key whose name equals a string key overwrites that
      // entry.
      result.putAll(contributingStringMap);
      // Class keys are merged in under their class names.
      for (Map.Entry<Class<?>, m.a.a<MapProviderFactory.Provider2<?>>> entry : contributingClassMap.entrySet()) {
        result.put(entry.getKey().getName(), entry.getValue());
      }
      result = Collections.unmodifiableMap(result);
    }
  }
}
