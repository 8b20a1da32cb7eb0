/*
 * Follows an active member from Home's activities section to the activities list, and from there
 * to the first activity's details. Along the way it checks three things: the list fills to nine
 * entries, the drawer works on the list screen, and the details pager holds four images that
 * advance without a touch. Login, row binding and the drawer check come from HomeTest's static
 * helpers. App.next hands over the screen that the previous one started, so the calls must follow
 * the order of navigation.
 */
package com.braveza.activities.drawerActivities;

import static com.braveza.activities.drawerActivities.HomeTest.activeHome;
import static com.braveza.activities.drawerActivities.HomeTest.drawerWorks;
import static com.braveza.activities.drawerActivities.HomeTest.row;
import static org.junit.Assert.assertEquals;

import com.braveza.R;
import com.braveza.activities.details.ActivityDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import testsupport.App;

/** Activities: the list from Home's activities section and an activity's image pager. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

    @Test
    public void activitiesListOpensTheImagePager() throws Exception {
        App.resetBackend();
        HomeActivity home = activeHome("MES-1006");
        // Row 3 of Home's main list is the activities section, matching HomeTest's section order:
        // articles, jobs, events, activities, tutorials.
        row(home.mainRv, 3).itemView.findViewById(R.id.seeMoreBtn).performClick();
        ActivitiesActivity activities = (ActivitiesActivity) App.next(home);
        App.waitUntil(() -> activities.adapter.getItemCount() == 9);
        drawerWorks(activities, activities.navBtn, activities.drawer, activities.navigationView, "MES-1006");

        row(activities.activitiesRv, 0).itemView.performClick();
        ActivityDetailsActivity details = (ActivityDetailsActivity) App.next(activities);
        // The pager gets its adapter only after the details load, so the wait keeps the count
        // check from reading a null adapter.
        App.waitUntil(() -> details.binding.bannerViewPager.getAdapter() != null);
        assertEquals(4, details.binding.bannerViewPager.getAdapter().getCount());

        // The pager turns to the next image by itself.
        int page = ActivityDetailsActivity.currentPage;
        // currentPage is static and is read before the looper advances; three seconds of
        // main-looper time must move the pager one page, wrapping at four. For example, page 3
        // gives (3 + 1) % 4 = 0.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals((page + 1) % 4, details.binding.bannerViewPager.getCurrentItem());
    }
}
