/*
 * Lets the user pick one of two payment options, then proceed or cancel. The view model comes from
 * the payment host, and every action reads order data from that host and hands control back to it.
 * The other option starts a payment with the plan price, order number, title and merchant
 * credentials. The wallet option moves to the status screen.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.braveza.R;
import com.braveza.activities.PaymentActivity;

import app.common.marker.Marker;
import app.databinding.PaymentChoosingBinding;
import app.home.viewmodels.BaseViewModel;
import support.outline.TextBuilder;

public class PaymentMethodFragment extends BaseFragment implements Marker {

    /**
     * Sent as the payment description.
     */
    public String title = "Member Subscription";
    public PaymentChoosingBinding binding;


    @Override
    public BaseViewModel createViewModel() {
        // Casts the host, so this fragment only works inside the payment activity.
        return ((PaymentActivity) activity).getPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_method_choosing, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The two payment options exclude each other
        binding.otherPaymentBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Setting the opposite button fires its listener too. That listener sets this button
            // to the state it already has, so no further callback follows and the pair settles in
            // opposite states. The overlay layout marks which one is selected.
            binding.walletPaymentBtn.setChecked(!isChecked);
            binding.otherPaymentOverLayout.setSelected(isChecked);
        });

        binding.walletPaymentBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.otherPaymentBtn.setChecked(!isChecked);
            binding.walletPaymentOverLayout.setSelected(isChecked);
        });

        binding.proceedPaymentBtn.setOnClickListener(v -> {
            // Checked in order: the other option wins if checked, then the wallet. If neither is
            // checked yet, a notice toast with the long duration asks the user to pick one.
            if (binding.otherPaymentBtn.isChecked()) {
                TextBuilder.builder("\n")
                        .append("|\t\t\t").append("------ Data Before Sending Request Payment -------").append("\t\t\t|").append("\n")
                        .append("|      ").append("Amount        : ").append(((PaymentActivity) activity).getPremiumPlan().getPrice()).append(" ").append("MMKs         ").append("\t\t\t|").append("\n")
                        .append("|      ").append("TransactionID : ").append(((PaymentActivity) activity).getOrderNumber()).append("       ").append("\t\t\t|").append("\n")
                        .append("|      ").append("Desc          : ").append(title).append("                ").append("\t\t\t|")
                        .toString();

                ((PaymentActivity) activity).showLoadingDialog();
                ((PaymentActivity) activity).startPayment(
                        ((PaymentActivity) activity).getPremiumPlan().getPrice(),
                        ((PaymentActivity) activity).getOrderNumber(), title,
                        ((PaymentActivity) activity).getMerchantId(),
                        ((PaymentActivity) activity).getMerchantSecret());
            } else if (binding.walletPaymentBtn.isChecked()) {
                // No request is started here; the host's status fragment takes over.
                TextBuilder.builder("FormVo : ").append(((PaymentActivity) activity).getForm().toString()).toString();
                ((PaymentActivity) activity).showStatusFragment();
            } else {
                ((PaymentActivity) activity).showToast(getContext(), getString(R.string.toast_msg_select_one_of_the_payment_options), R.layout.toast_custom_view_notice, Toast.LENGTH_LONG);
            }
        });

        // Cancel behaves like the host's back key.
        binding.cancelPaymentBtn.setOnClickListener(v -> ((PaymentActivity) activity).onBackPressed());
    }
}
