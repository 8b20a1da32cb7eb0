/*
 * Logs a member in and opens settings. It then checks that the policy button and two drawer items
 * each start the web view activity with the expected URL and TITLE extras. open rewrites that
 * intent's URL to the local backend, starts the activity, and checks its toolbar title and loaded
 * URL. Last, it presses the toolbar's buttons to close the page.
 */
package com.braveza.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import com.braveza.R;
import com.braveza.activities.drawerActivities.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testsupport.App;

/** Web pages: policy, "My jobs" and "Help" open in the app's web view (on the backend stand-in's address). */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void policyMyJobsAndHelpOpenWithTheirAddressAndTitle() throws Exception {
        App.resetBackend();
        Activity first = App.login("MES-1004");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.newIntent(first)).setup().get();

        settings.policyBtn.performClick();
        // The policy page is started with an empty title.
        open(settings, "https://policy-host.example/policy", "");
        settings.navigationView.findViewById(R.id.nav_my_jobs).performClick();
        open(settings, "https://www.myjobs.com.mm/jobs/engineering-technology?utm_medium=app&utm_source=demo-app-android&utm_campaign=demo-app-homescreen&utm_content=jobs",
                settings.getString(R.string.nav_title_my_jobs));
        settings.navigationView.findViewById(R.id.nav_help).performClick();
        open(settings, "http://203.0.113.10/help", settings.getString(R.string.nav_title_help));
    }

    /** Checks the started web page's address and title, opens it on this machine and leaves it. */
    static void open(Activity from, String url, String title) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("URL"));
        assertEquals(title, intent.getStringExtra("TITLE"));

        // Only the URL extra is replaced before the activity is built, so the shown title is the
        // one the settings screen sent, while loading stays local.
        intent.putExtra("URL", App.backend());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, page.toolBar.getVisibility());
        assertEquals(title, page.getSupportActionBar().getTitle().toString());
        assertEquals(App.backend(), Shadows.shadowOf(page.webView).getLastLoadedUrl());
        // Every ImageButton child of the toolbar is clicked, which reaches the navigation icon
        // without needing its id; the page must then be finishing.
        for (int i = 0; i < page.toolBar.getChildCount(); i++) {
            if (page.toolBar.getChildAt(i) instanceof ImageButton) {
                page.toolBar.getChildAt(i).performClick();
            }
        }
        assertTrue(page.isFinishing());
    }
}
