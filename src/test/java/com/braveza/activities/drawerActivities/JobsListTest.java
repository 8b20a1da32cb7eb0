/*
 * Checks paging of the Jobs list opened from the drawer. A swipe to the end appends the next page.
 * A page that fails leaves the page counter and the items unchanged, so the next swipe asks for it
 * again. Pull-to-refresh drops back to page one and replaces the appended items.
 */
package com.braveza.activities.drawerActivities;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.braveza.R;
import com.braveza.vos.home.JobsVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.App;
import testsupport.Gestures;

/** The Jobs list pages through v1/jobs as the member scrolls. */
@RunWith(RobolectricTestRunner.class)
public class JobsListTest {

    @Test
    public void jobsPageThroughAsTheMemberScrolls() throws Exception {
        App.resetBackend();
        JobsActivity jobs = (JobsActivity) HomeTest.fromDrawer("MES-1001", R.id.nav_jobs);
        App.waitUntil(() -> jobs.jobsAdapter.getItemCount() == 3);

        // getChildAt(0) is the first laid-out row, which holds the first job after the initial
        // load.
        TextView title = jobs.jobsRv.getChildAt(0).findViewById(R.id.materialTextView2);
        TextView company = jobs.jobsRv.getChildAt(0).findViewById(R.id.companyTv);
        assertEquals("Structural engineer", App.text(title));
        assertEquals("Golden Build Co.", App.text(company));
        // The first response sets lastPage to 2, which allows the one further page fetched below.
        assertEquals(2, jobs.lastPage);

        Gestures.swipeUp(jobs.jobsRv);
        // The page number and the end of the refresh are both awaited; page 2 adds one job, so 3 +
        // 1 = 4.
        App.waitUntil(() -> jobs.currentPage == 2 && !jobs.swipeRefreshLayout.isRefreshing());
        assertEquals(4, jobs.jobsAdapter.getItemCount());
        assertEquals("Site engineer", ((JobsVO) jobs.jobsAdapter.items.get(3)).getTitle());
    }

    @Test
    public void aFailedPageIsAskedForAgainAndPullToRefreshStartsOverAtPageOne() throws Exception {
        App.resetBackend();
        JobsActivity jobs = (JobsActivity) HomeTest.fromDrawer("MES-1002", R.id.nav_jobs);
        App.waitUntil(() -> jobs.jobsAdapter.getItemCount() == 3 && !jobs.swipeRefreshLayout.isRefreshing());

        // The backend is told to fail v1/jobs with 500. After the swipe, currentPage stays 1 and
        // the three items remain, so the failed page is not counted.
        App.admin("admin/fail/500/v1/jobs");
        Gestures.swipeUp(jobs.jobsRv);
        App.waitUntil(() -> !jobs.swipeRefreshLayout.isRefreshing());
        assertEquals(1, jobs.currentPage);
        assertEquals(3, jobs.jobsAdapter.getItemCount());

        // The following swipe requests page 2 again, and this time it succeeds.
        Gestures.swipeUp(jobs.jobsRv);
        App.waitUntil(() -> jobs.currentPage == 2 && jobs.jobsAdapter.getItemCount() == 4 && !jobs.swipeRefreshLayout.isRefreshing());

        Gestures.pullToRefresh(jobs.swipeRefreshLayout);
        App.waitUntil(() -> jobs.currentPage == 1 && !jobs.swipeRefreshLayout.isRefreshing());
        // Refreshing goes from four items back to three, which shows that page one replaces the
        // list rather than being appended to it.
        assertEquals(3, jobs.jobsAdapter.getItemCount());
    }
}
