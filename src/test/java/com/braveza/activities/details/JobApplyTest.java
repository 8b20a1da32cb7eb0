/*
 * Opens the Jobs list and its first job, taps apply now and checks that a chooser wraps a mail
 * intent to the company's email. The second job has no email, so it hides the button and shows the
 * no-address message in the email field.
 */
package com.braveza.activities.details;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.braveza.R;
import com.braveza.activities.drawerActivities.JobsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testsupport.App;

/** Applying for a job: "apply now" opens a mail chooser to the company, hidden without an address. */
@RunWith(RobolectricTestRunner.class)
public class JobApplyTest {

    @Test
    public void applyNowMailsTheCompanyAndIsHiddenWithoutAnAddress() throws Exception {
        JobsActivity jobs = JobsDetailsTest.openJobs("MES-1007");
        JobsDetailsActivity details = JobsDetailsTest.openJob(jobs, 0);

        details.binding.applyNowButton.performClick();
        Intent chooser = Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent is carried as the chooser's EXTRA_INTENT, and its data is a mailto URI
        // built from the address the details screen shows.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:jobs@goldenbuild.example", mail.getDataString());

        JobsDetailsActivity noAddress = JobsDetailsTest.openJob(jobs, 1); // River Mills
        assertEquals(View.INVISIBLE, noAddress.binding.applyNowButton.getVisibility());
        assertEquals(noAddress.getString(R.string.error_msg_no_email_address_for_this_job_to_apply),
                App.text(noAddress.binding.companyEmailView));
    }
}
