/*
 * Shows the subscription offer built from the payment host's plans. The screen stays hidden with
 * both buttons disabled until showPlans fills in the premium plan's due date, fee and title and
 * decides whether the trial button appears. Skip asks the view model to fetch a profile for the
 * trial plan id. Subscribe hands over to the host's processing screen, and close acts like back.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.braveza.R;
import com.braveza.activities.PaymentActivity;
import com.braveza.vos.payment.plans.PaymentPlanVO;

import support.outline.TextBuilder;
import app.ui.base.BaseActivity;
import app.prefs.PreferenceKeys;
import app.databinding.SubscriptionBindingBase;
import app.home.viewmodels.BaseViewModel;
import app.home.viewmodels.PaymentViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SubscribeMembershipFragment extends BaseFragment {

    public SubscriptionBindingBase binding;

    @Override
    public BaseViewModel createViewModel() {
        return ((PaymentActivity) activity).getPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscribe_membership, container, false);
        // Hidden until the plans are shown
        binding.getRoot().setVisibility(View.INVISIBLE);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Disabled until showPlans runs, so neither button acts before the plans are shown.
        binding.skipButton.setEnabled(false);
        binding.subscribeNowButton.setEnabled(false);
        binding.closeButton.setOnClickListener(v -> ((PaymentActivity) activity).onBackPressed());

        // showPlans hides this button when the trial plan is null, so a tap means a trial plan
        // existed at that point. Its id is sent as text.
        binding.skipButton.setOnClickListener(v -> {
            ((PaymentActivity) activity).showLoadingDialog();
            ((PaymentViewModel) viewModel).fetchProfile(String.valueOf(((PaymentActivity) activity).getTrialPlan().getId()));
        });

        binding.subscribeNowButton.setOnClickListener(v -> ((PaymentActivity) activity).showProcessingFragment());
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseActivity.logDebug();
    }

    @Override
    public void onPause() {
        // Hides any loading dialog started by skip when the screen pauses.
        super.onPause();
        BaseActivity.logDebug();
        ((PaymentActivity) activity).hideLoadingDialog();
    }

    public void showPlans() {
        PaymentPlanVO premiumPlan = ((PaymentActivity) activity).getPremiumPlan();
        PaymentPlanVO freeTrialPlan = ((PaymentActivity) activity).getTrialPlan();

        // Without a premium plan, the three labels keep their layout text.
        if (premiumPlan != null) {
            binding.dateView.setText(((PaymentActivity) activity).getString(R.string.text_subscription_valid_until_date, getDueDate(premiumPlan.getDuration())));
            binding.amountPerYearView.setText(((PaymentActivity) activity).getString(R.string.text_subscription_fee_mmks, String.valueOf(premiumPlan.getPrice())));
            binding.titleView.setText(((PaymentActivity) activity).getString(R.string.title_msg_subscription, String.valueOf(premiumPlan.getDuration())));
        }

        if (freeTrialPlan == null) binding.skipButton.setVisibility(View.GONE);
        else {
            binding.skipButton.setText(((PaymentActivity) activity).getString(R.string.btn_msg_get_30_days_free_trial, (freeTrialPlan.getDuration() + " Days")));
            // The trial is offered only if the user is neither premium nor has used a trial, e.g.
            // a premium user sees no skip button.
            if ((!((PaymentActivity) activity).prefs.getBoolean(PreferenceKeys.BooleanKey.IS_IN_PREMIUM)) && (!((PaymentActivity) activity).prefs.getBoolean(PreferenceKeys.BooleanKey.HAS_USED_TRIAL)))
                binding.skipButton.setVisibility(View.VISIBLE);
            else binding.skipButton.setVisibility(View.GONE);
        }

        binding.skipButton.setEnabled(true);
        binding.subscribeNowButton.setEnabled(true);

        // Reveals the root on the first call; later calls only refresh the texts and buttons.
        if (binding.getRoot().getVisibility() == View.INVISIBLE) {
            binding.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns today's date plus duration days as dd.MM.yyyy, or an empty string on a parse
     * failure; e.g. duration 30 gives the date 30 days from today.
     */
    private String getDueDate(int duration) {
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
        String format_date = "";
        try {
            // Round-trip through the format to drop the time of day
            Date date = format.parse(format.format(Calendar.getInstance().getTime()));
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Adding to DAY_OF_YEAR rolls over months and years, so 365 days from late in a year
            // lands in the next year.
            cal.add(Calendar.DAY_OF_YEAR, duration);
            String dueDateLog = "Due Date : " + cal.toString();
            BaseActivity.logDebug();
            format_date = format.format(cal.getTime());
            String dueDateStringLog = "Due Date String : " + format_date;
        } catch (ParseException parseException) {
            TextBuilder.builder("parseException Occurred at getDueDate() : ").append(parseException.getMessage()).toString();
            BaseActivity.logError();
        }

        return format_date;
    }
}
