/*
 * Holds the shared steps the drawer-screen tests build on, along with Home's own tests. activeHome
 * chains trialTaken, then continueHome, then a wait for Home's content; fromDrawer adds one drawer
 * click on top of that. The order is fixed: continueHome clicks a button inside the trial dialog,
 * which exists only once trialTaken has waited for it to show. Every test starts with
 * App.resetBackend so that member and order state from an earlier test does not carry over.
 */
package com.braveza.activities.drawerActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.braveza.R;
import com.braveza.activities.PaymentActivity;
import com.braveza.activities.WebViewActivity;
import com.braveza.activities.details.ActivityDetailsActivity;
import com.braveza.activities.details.ArticleDetailsActivity;
import com.braveza.activities.details.EventDetailsActivity;
import com.braveza.activities.details.JobsDetailsActivity;
import com.braveza.activities.details.TutorialDetailsActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.prefs.PreferenceKeys;
import testsupport.App;

/** Home: an active member's Home, its sections and the drawer. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** The member logged in, the free trial taken on the payment screen, and the Home it leads to. */
    static HomeActivity activeHome(String mesId) throws Exception {
        HomeActivity home = continueHome(trialTaken(mesId));
        // Home fills its ads and sections asynchronously, so the wait needs both. The five
        // sections are the five section and list pairs checked in the first test.
        App.waitUntil(() -> home.adCount > 0 && home.listAdapter.getItemCount() == 5);
        return home;
    }

    /** Logs the member in and takes the free trial on the payment screen, as a member does. */
    static PaymentActivity trialTaken(String mesId) throws Exception {
        PaymentActivity payment = (PaymentActivity) App.login(mesId);
        // Skip is clicked only once the order number is non-empty, that is, after the payment
        // screen has its order.
        App.waitUntil(() -> payment.getOrderNumber().length() > 0);
        payment.planFragment.binding.skipButton.performClick();
        // trialDialog stays null until it is created, so the null check comes before isShowing.
        App.waitUntil(() -> payment.trialDialog != null && payment.trialDialog.isShowing());
        return payment;
    }

    /** "Continue" on the trial's dialog: the Home screen it opens. */
    static HomeActivity continueHome(PaymentActivity payment) {
        payment.trialDialog.findViewById(R.id.continueBtn).performClick();
        return (HomeActivity) App.next(payment);
    }

    /** The list row at position, scrolled into view and laid out at the list's size, and bound. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // scrollToPosition only requests the scroll. The explicit measure and layout at the list's
        // current size run the layout pass in the test, and idling the looper runs any posted
        // work. Only after these does findViewHolderForAdapterPosition find the bound holder
        // rather than null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The screen that from started last (taken off its queue). */
    static Intent started(Activity from) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls see
        // consecutive launches. It returns null when nothing was started, which the nav_home check
        // relies on.
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    static String text(View root, int id) {
        // The id must name a TextView under root, or the cast fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The menu button opens the drawer; its header names the member and its entries open their screens. */
    static void drawerWorks(Activity screen, View navBtn, DrawerLayout drawer, View navigationView, String mesId) {
        navBtn.performClick();
        // One second of looper time lets the drawer's open slide run out; computeScroll then
        // settles its position so isDrawerVisible can report it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        drawer.computeScroll(); // as the next frame's draw does, once the slide's time has run
        assertTrue(drawer.isDrawerVisible(GravityCompat.START));
        assertEquals("Member " + mesId, text(navigationView, R.id.userNameTv));
        assertEquals(mesId, text(navigationView, R.id.userMesIDTv));
        // Clicking the jobs entry also consumes the started intent, leaving the queue empty for
        // the caller.
        navigationView.findViewById(R.id.nav_jobs).performClick();
        assertEquals(JobsActivity.class.getName(), started(screen).getComponent().getClassName());
    }

    @Test
    public void activeMemberSeesHomeAndReachesEachScreenFromIt() throws Exception {
        App.resetBackend();
        HomeActivity home = activeHome("MES-1001");

        // The stand-in's three banners, then its articles and jobs, then the app's own sections.
        assertEquals(3, home.adViewPager.getAdapter().getCount());
        // bannerIndex is static and is read before time advances. After three seconds one step is
        // expected: an index of 2 becomes (2 + 1) % 3 = 0.
        int banner = HomeActivity.bannerIndex;
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals((banner + 1) % 3, home.adViewPager.getCurrentItem());
        assertEquals("Member MES-1001", text(home.navigationView, R.id.userNameTv));
        assertEquals("MES-1001", text(home.navigationView, R.id.userMesIDTv));
        // A trial status is expected because trialTaken chose the free trial for this member.
        assertEquals(home.getString(R.string.user_status_trial), text(home.navigationView, R.id.userSubscriptionStatusTv));

        // details[i] and lists[i] pair with section i of Home's list, in the same order as the
        // loop's rows.
        Class<?>[] details = {ArticleDetailsActivity.class, JobsDetailsActivity.class, EventDetailsActivity.class,
                ActivityDetailsActivity.class, TutorialDetailsActivity.class};
        Class<?>[] lists = {ArticleActivity.class, JobsActivity.class, EventActivity.class,
                ActivitiesActivity.class, TutorialActivity.class};
        for (int i = 0; i < 5; i++) {
            View section = row(home.mainRv, i).itemView;
            // row is called twice here: once to bind the section, and once for the first item of
            // that section's nested groupRv.
            RecyclerView.ViewHolder item = row(section.findViewById(R.id.groupRv), 0);
            if (i == 0) {
                assertEquals("Licensing exam dates announced", text(item.itemView, R.id.activityTitleTv));
            }
            // A job card takes its clicks on its inner layout.
            View jobRoot = item.itemView.findViewById(R.id.jobsRootViewHolderLayout);
            (jobRoot != null ? jobRoot : item.itemView).performClick();
            // Each started call consumes one intent, so the next assertion sees only the see-more
            // launch.
            assertEquals(details[i].getName(), started(home).getComponent().getClassName());
            section.findViewById(R.id.seeMoreBtn).performClick();
            assertEquals(lists[i].getName(), started(home).getComponent().getClassName());
        }

        int[] entries = {R.id.nav_news, R.id.nav_jobs, R.id.nav_my_jobs, R.id.nav_account, R.id.nav_settings, R.id.nav_help};
        Class<?>[] opened = {ArticleActivity.class, JobsActivity.class, WebViewActivity.class, ProfileActivity.class,
                SettingsActivity.class, WebViewActivity.class};
        // Home's own entry, chosen on Home, starts nothing, and started returns null for it.
        home.navigationView.findViewById(R.id.nav_home).performClick();
        assertNull(started(home));
        // entries[i] pairs with opened[i]; both my-jobs and help open WebViewActivity.
        for (int i = 0; i < entries.length; i++) {
            home.navigationView.findViewById(entries[i]).performClick();
            assertEquals(opened[i].getName(), started(home).getComponent().getClassName());
        }
    }

    @Test
    public void lastOrderStillPendingIsMarkedPending() throws Exception {
        App.resetBackend();
        PaymentActivity payment = trialTaken("MES-1002");
        // The order's status is changed on the backend before Home opens. The pending flag is
        // checked false first, so the later true can only come from Home's startup.
        App.admin("admin/orders/" + payment.getOrderNumber() + "/status/001");
        PreferenceKeys prefs = payment.prefs;
        assertFalse(prefs.getBoolean(PreferenceKeys.PrefKey.IS_IN_PENDING));

        continueHome(payment);
        // The flag is set asynchronously after continueHome, hence the wait rather than a direct
        // check.
        App.waitUntil(() -> prefs.getBoolean(PreferenceKeys.PrefKey.IS_IN_PENDING));
    }

    /** An active member's screen that this entry of Home's drawer opens. */
    public static Activity fromDrawer(String mesId, int entry) throws Exception {
        // Each call repeats the full login and trial through activeHome, then returns the screen
        // the chosen drawer entry started.
        HomeActivity home = activeHome(mesId);
        home.navigationView.findViewById(entry).performClick();
        return App.next(home);
    }
}
