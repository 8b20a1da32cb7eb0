package app.di;

import com.braveza.activities.drawerActivities.SettingsActivity;

/**
 * Adds no members beyond its generic parent, typed on SettingsActivity.
 */
public interface SettingsActivitySubcomponent extends h.b.a.a_2<SettingsActivity> {

}
