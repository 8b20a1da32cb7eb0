/*
 * Opens Jobs from the drawer and filters it by job type. It checks that type chips allow a single
 * choice, that searching replaces the list with the chosen type's jobs, and that the chosen type
 * shows as one selected-filter chip.
 */
package com.braveza.activities.drawerActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.braveza.R;
import com.braveza.vos.home.JobsVO;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.App;

/** Filtering Jobs: job types as single-choice chips; search lists v1/jobtype/{id}/jobs. */
@RunWith(RobolectricTestRunner.class)
public class JobsFilterTest {

    @Test
    public void theLastChosenTypeListsItsJobs() throws Exception {
        App.resetBackend();
        JobsActivity jobs = (JobsActivity) HomeTest.fromDrawer("MES-1002", R.id.nav_jobs);
        // The filter button's visibility is part of the wait, so the dialog is opened only once
        // the screen shows it.
        App.waitUntil(() -> jobs.jobsAdapter.getItemCount() == 3 && jobs.filterBtn.getVisibility() == View.VISIBLE);

        jobs.filterBtn.performClick();
        ChipGroup types = jobs.filterDialog.findViewById(R.id.jobChipGp);
        assertEquals(3, types.getChildCount());
        types.getChildAt(0).performClick(); // Full time
        // Checking a second chip unchecks the first, so only Contract stays chosen.
        types.getChildAt(2).performClick(); // Contract replaces it
        assertFalse(((Chip) types.getChildAt(0)).isChecked());
        // The LiveData value is kept by reference, and the wait ends when a new value object
        // arrives. This detects the search result even if its size matched the old one.
        Object shown = jobs.viewModel.getJobs().getValue();
        jobs.filterDialog.findViewById(R.id.searchBtn).performClick();
        App.waitUntil(() -> jobs.viewModel.getJobs().getValue() != shown);

        assertEquals(1, jobs.jobsAdapter.getItemCount());
        JobsVO job = (JobsVO) jobs.jobsAdapter.items.get(0);
        assertEquals("Electrical designer", job.getTitle());
        assertEquals("Contract", job.getJobType().getName());
        // The selected-filter row appears with one chip, matching the single type chosen.
        assertEquals(View.VISIBLE, jobs.filterRootView.getVisibility());
        assertEquals(1, jobs.selectedFilterChipGroup.getChildCount());
    }
}
