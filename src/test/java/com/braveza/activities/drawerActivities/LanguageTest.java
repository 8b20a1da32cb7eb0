/*
 * Picks Myanmar in the settings screen's language chooser and checks three results. The choice is
 * stored as "my", the label is shown in Myanmar at once, and both the label and the preselected
 * button survive a relaunch that starts in English. Settings is built directly from
 * SettingsActivity.newIntent with the logged-in screen as its context.
 */
package com.braveza.activities.drawerActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.widget.RadioButton;

import com.braveza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;

import app.prefs.PreferenceKeys;
import testsupport.App;

/** Language: the language chooser of the settings screen, opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Test
    public void myanmarIsChosenShownAndKeptAfterARestart() throws Exception {
        App.resetBackend();
        Activity first = App.login("MES-1002");
        ActivityController<SettingsActivity> controller =
                Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.newIntent(first)).setup();
        SettingsActivity settings = controller.get();
        assertEquals("Language", App.text(settings.languageChooserBtn));

        settings.languageChooserBtn.performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // The chooser starts with English checked, before anything has been stored.
        assertTrue(((RadioButton) chooser.findViewById(R.id.enLanguageBtn)).isChecked());
        ((RadioButton) chooser.findViewById(R.id.mmLanguageBtn)).setChecked(true);
        chooser.findViewById(R.id.okBtn).performClick();
        // Idling the main looper runs the work posted by OK before the stored value and the label
        // are read.
        ShadowLooper.idleMainLooper();

        assertEquals("my", settings.prefs.getString(PreferenceKeys.StringKey.CURRENT_LANGUAGE));
        assertEquals("ဘာသာစကား", App.text(controller.get().languageChooserBtn));

        // A new launch: the process starts in the device's language and reads the stored choice.
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        Configuration english = resources.getConfiguration();
        english.setLocale(Locale.ENGLISH);
        resources.updateConfiguration(english, resources.getDisplayMetrics());
        assertEquals("Language", resources.getString(R.string.settings_language));
        Activity launched = App.start();
        SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.newIntent(launched)).setup().get();
        assertEquals("ဘာသာစကား", App.text(reopened.languageChooserBtn));
        reopened.languageChooserBtn.performClick();
        // The reopened chooser must preselect Myanmar, read from the stored language.
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.mmLanguageBtn)).isChecked());
    }
}
