package com.braveza;

import dagger.internal.Preconditions;
import dagger.internal.DaggerCollections;
import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.braveza.di.ApiModule;

import app.di.ApplicationComponent;
import app.di.UseCaseModule;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;
import com.google.firebase.FirebaseApp;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Holds the app component built at start-up. resetAppComponent drops it; the next
 * getAppComponent builds a new one and keeps it.
 */
public class YEAPP extends Application implements HasAndroidInjector {

    public ApplicationComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics.getInstance(this);
        Preconditions.checkBuilderRequirement(this, Application.class);
        // Built with the same modules as the fallback in getAppComponent, so both paths produce
        // the same kind of component.
        appComponent = new ApplicationComponent(new ApiModule(), new UseCaseModule(), this, null);
        // Re-keys the injector factories by class name; the resulting map is not kept
        Map factories = appComponent.activityInjectorMap();
        Map emptyFactories = Collections.emptyMap();
        // Skipped when there are no injector factories.
        if (!factories.isEmpty()) {
            int size = factories.size();
            Map factoriesByName = DaggerCollections.newLinkedHashMapWithExpectedSize(emptyFactories.size() + size);
            factoriesByName.putAll(emptyFactories);
            for (Map.Entry entry : (Set<Map.Entry>) factories.entrySet()) {
                factoriesByName.put(((Class) entry.getKey()).getName(), entry.getValue());
            }
            Collections.unmodifiableMap(factoriesByName);
        }
    }

    public ApplicationComponent getAppComponent() {
        ApplicationComponent component = appComponent;
        // While the field is null, the next call builds a new component and stores it, so later
        // callers share that instance.
        if (component == null) {
            Preconditions.checkBuilderRequirement(this, Application.class);
            component = new ApplicationComponent(new ApiModule(), new UseCaseModule(), this, null);
            appComponent = component;
        }
        return component;

    }

    /**
     * LoginActivity calls this after a successful login.
     */
    public void resetAppComponent() {
        appComponent = null;
    }

    /**
     * Dispatches to the activity subcomponents of the current component.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public AndroidInjector<Object> androidInjector() {
        return (AndroidInjector) DispatchingAndroidInjector_Factory.newInstance(
                getAppComponent().activityInjectorMap(), Collections.emptyMap());
    }

}
