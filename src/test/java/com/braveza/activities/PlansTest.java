/*
 * Drives the payment screen that PaymentScreen.withPlans opens for an unpaid member and reads the
 * plan fragment's binding. It checks the title, the yearly fee, a validity date one year ahead,
 * the free-trial skip button and an enabled subscribe button. It then checks the order number and
 * merchant values the activity keeps for the payment form. Nothing is clicked, so the test stays
 * on the first step of the payment flow.
 */
package com.braveza.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.braveza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.databinding.SubscriptionBindingBase;
import testsupport.App;

/** Plans: an unpaid member's log in opens the payment screen with the server's plans. */
@RunWith(RobolectricTestRunner.class)
public class PlansTest {

    @Test
    public void unpaidMemberSeesThePremiumPlanAndTheTrialOffer() throws Exception {
        // withPlans is shared with WalletPaymentTest, which starts from this same plan screen
        // before choosing wallet payment.
        PaymentActivity screen = PaymentScreen.withPlans("MES-1006");

        SubscriptionBindingBase plan = screen.planFragment.binding;
        // The fragment and its root view are both checked, so a fragment that is attached but
        // hidden fails here.
        assertTrue(screen.planFragment.isVisible());
        assertEquals(View.VISIBLE, plan.getRoot().getVisibility());
        assertEquals("365 days membership", App.text(plan.titleView));
        assertEquals(R.id.amountPerYearTextView, plan.amountPerYearView.getId());
        assertEquals("Fee: 15000.0 MMK", App.text(plan.amountPerYearView));
        // The expected date comes from the device clock at run time, today plus 365 days to match
        // the 365-day plan in the title, so the assertion fixes no calendar date.
        Calendar due = Calendar.getInstance();
        due.add(Calendar.DAY_OF_YEAR, 365);
        assertEquals("Valid until " + new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(due.getTime()), App.text(plan.dateView));
        assertEquals(R.id.skipSubscriptionBtn, plan.skipButton.getId());
        assertEquals(View.VISIBLE, plan.skipButton.getVisibility());
        assertEquals("Get 30 Days free trial", App.text(plan.skipButton));
        assertTrue(plan.subscribeNowButton.isEnabled());
        // the order the stand-in opened for this member, with its merchant values decoded
        assertEquals(screen.getOrderNumber(), screen.getForm().getOrderId());
        assertEquals("local-merchant", screen.getMerchantId());
        assertEquals("local-merchant-secret", screen.getMerchantSecret());
    }
}
