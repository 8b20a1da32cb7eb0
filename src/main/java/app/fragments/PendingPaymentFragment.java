/*
 * Shows the pending-payment screen from the payment host's state: either the trial button or the
 * exit button, and whether the user can recheck the last transaction. The check button's
 * visibility follows the stored last transaction id. That id is read again each time the view
 * model's user data changes.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.braveza.R;
import com.braveza.activities.PaymentActivity;

import app.prefs.PreferenceKeys;
import app.databinding.PendingStatusBinding;
import app.home.viewmodels.BaseViewModel;
import app.home.viewmodels.PaymentViewModel;

public class PendingPaymentFragment extends BaseFragment {

    public PendingStatusBinding binding;

    @Override
    public BaseViewModel createViewModel() {
        return ((PaymentActivity) activity).getPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_pending, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Exactly one of the two buttons ends up visible.
        if (((PaymentActivity) activity).hasUsedTrial()) {
            binding.useTrialButton.setVisibility(View.GONE);
            binding.exitBtn.setVisibility(View.VISIBLE);
        } else {
            binding.useTrialButton.setVisibility(View.VISIBLE);
            binding.exitBtn.setVisibility(View.GONE);
        }

        // Flags a recheck on the host before asking it to check the last transaction.
        binding.checkStatusButton.setOnClickListener(v -> {
            ((PaymentActivity) activity).setShouldRecheck(true);
            ((PaymentActivity) activity).checkLastTransaction();
        });

        // Without a stored transaction there is nothing to recheck
        if (((PaymentActivity) activity).prefs.getString(PreferenceKeys.StringKey.LAST_TRANSACTION_ID).equals("")) {
            // INVISIBLE keeps the button's space in the layout. The observer below re-evaluates
            // its visibility whenever the user data changes.
            binding.checkStatusButton.setVisibility(View.INVISIBLE);
            ((PaymentViewModel) viewModel).loadUser();
        }
        ((PaymentViewModel) viewModel).getUser().observe(getViewLifecycleOwner(), vo -> {
            // Re-reads the stored id on every update, so an id saved in the meantime makes the
            // button visible.
            binding.checkStatusButton.setVisibility(((PaymentActivity) activity).prefs.getString(PreferenceKeys.StringKey.LAST_TRANSACTION_ID).equals("") ? View.INVISIBLE : View.VISIBLE);
        });

        // The stored period gets " Days" appended, e.g. 30 gives "30 Days", and fills the string's
        // argument.
        binding.useTrialButton.setText(getString(R.string.btn_msg_get_30_days_free_trial, (((PaymentActivity) activity).prefs.getInt(PreferenceKeys.IntKey.FREE_TRIAL_PERIOD) + " Days")));
        binding.useTrialButton.setOnClickListener(v -> ((PaymentActivity) activity).cancelTrial());
        binding.exitBtn.setOnClickListener(v -> ((PaymentActivity) activity).openSubscription());
    }
}
