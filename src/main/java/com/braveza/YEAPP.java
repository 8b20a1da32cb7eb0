package com.braveza;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.braveza.di.ApiModule;

import g.e.a.b.f.r.f_2;
import app.di.ApplicationComponent;
import app.core.di.DaggerApplicationComponent;
import app.di.UseCaseModule;

import app.di.multibindings.c_2;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Holds the single app component built at start-up. The field is null again after
 * resetAppComponent until the process restarts.
 */
public class YEAPP extends Application implements c_2 {

    public ApplicationComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        g.e.b.c_2.a(this);
        FirebaseAnalytics.getInstance(this);
        f_2.a(this, Application.class);
        // Built with the same modules as the fallback in getAppComponent, so both paths produce
        // the same kind of component.
        appComponent = new DaggerApplicationComponent(new ApiModule(), new UseCaseModule(), this);
        // Re-keys the injector factories by class name; the resulting map is not kept
        Map factories = ((DaggerApplicationComponent) appComponent).injectorFactories();
        Map emptyFactories = Collections.emptyMap();
        // Skipped when there are no injector factories.
        if (!factories.isEmpty()) {
            int size = factories.size();
            Map factoriesByName = f_2.d(emptyFactories.size() + size);
            factoriesByName.putAll(emptyFactories);
            for (Map.Entry entry : (Set<Map.Entry>) factories.entrySet()) {
                factoriesByName.put(((Class) entry.getKey()).getName(), entry.getValue());
            }
            Collections.unmodifiableMap(factoriesByName);
        }
    }

    public ApplicationComponent getAppComponent() {
        ApplicationComponent component = appComponent;
        // While the field is null, every call builds a new component and does not store it, so
        // separate callers get separate instances.
        if (component == null) {
            f_2.a(this, Application.class);
            component = new DaggerApplicationComponent(new ApiModule(), new UseCaseModule(), this);
        }
        return component;

    }

    /**
     * LoginActivity calls this after a successful login.
     */
    public void resetAppComponent() {
        appComponent = null;
    }

}
