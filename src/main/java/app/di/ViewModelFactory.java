/*
 * Creates ViewModels for ViewModelProvider from a map of class keys to providers. create first
 * tries the exact class. If that fails, it scans the map and takes the first key that is the
 * requested class or a subtype of it, then asks that provider for an instance. A class with no
 * match fails with IllegalArgumentException.
 */
package app.di;

import java.util.Map;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ViewModelFactory implements ViewModelProvider.Factory {

    // Pass all creators
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    public ViewModelFactory(Map<Class<? extends ViewModel>,
            Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @SuppressWarnings({"unchecked", "TryWithIdenticalCatches"})
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Verify if creators has the desired viewModel creator based on its key else
        // iterates thru.all the creators to pick similar one
        Provider<? extends ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry :
                    creators.entrySet()) {
                // The scan follows the map's iteration order, so when several keys are subtypes of
                // modelClass, that order decides which one is used.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }

        if (creator == null) {
            // This is reached when neither the exact lookup nor the scan found a provider.
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }

        // The cast to T is unchecked, so a provider stored under the wrong key fails only where
        // the caller uses the result. Any exception the provider throws is wrapped in a
        // RuntimeException.
        try {
            return (T) creator.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
