/*
 * Opens the Jobs list from Home's drawer, taps a row and checks the details screen's fields and
 * HTML description. openJobs resets the backend and waits for three rows, so row views exist
 * before openJob clicks one. JobApplyTest reuses both helpers.
 */
package com.braveza.activities.details;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.braveza.R;
import com.braveza.activities.drawerActivities.HomeTest;
import com.braveza.activities.drawerActivities.JobsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testsupport.App;

/** Job details: a job of the Jobs list opens with its details from v1/jobs/{id}. */
@RunWith(RobolectricTestRunner.class)
public class JobsDetailsTest {

    /** An active member's Jobs list, from Home's drawer. */
    static JobsActivity openJobs(String mesId) throws Exception {
        App.resetBackend();
        JobsActivity jobs = (JobsActivity) HomeTest.fromDrawer(mesId, R.id.nav_jobs);
        App.waitUntil(() -> jobs.jobsAdapter.getItemCount() == 3);
        return jobs;
    }

    /** Clicks the list's row at this position and waits for the job's details. */
    static JobsDetailsActivity openJob(JobsActivity jobs, int row) {
        // The click goes to the row's inner root layout rather than the row itself, since that
        // layout carries the listener that opens the details.
        jobs.jobsRv.getChildAt(row).findViewById(R.id.jobsRootViewHolderLayout).performClick();
        JobsDetailsActivity details = (JobsDetailsActivity) App.next(jobs);
        // The details layout turning visible marks the details as loaded; the row at position 0 is
        // the job with id 4.
        App.waitUntil(() -> details.binding.jobDetailsLayout.getVisibility() == View.VISIBLE);
        return details;
    }

    @Test
    public void aJobOpensWithItsDetails() throws Exception {
        JobsDetailsActivity details = openJob(openJobs("MES-1006"), 0);

        assertEquals(4, details.jobId);
        assertEquals("Structural engineer", App.text(details.binding.titleView));
        assertEquals("Golden Build Co.", App.text(details.binding.companyNameView));
        assertEquals("jobs@goldenbuild.example", App.text(details.binding.companyEmailView));
        assertEquals("2", App.text(details.binding.manpowerView));
        assertEquals("Full time", App.text(details.binding.jobTypeView));
        assertEquals("2024-03-24", App.text(details.binding.createdAtView));
        assertEquals("<p>Design and check high-rise structures.</p>",
                Shadows.shadowOf(details.binding.descriptionWebView).getLastLoadData().data);
        // Once loading has finished, the loading pod is gone.
        assertEquals(View.GONE, details.loadingPod.getVisibility());
    }
}
