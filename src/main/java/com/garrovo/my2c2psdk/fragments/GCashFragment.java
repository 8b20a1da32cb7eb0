/*
 * Collects a GCash account number and starts the payment. onCreate sets version and channel on the
 * shared sdkParams. The submit button copies the trimmed number into sdkParams.accountNo, and
 * validatePayment then decides between starting loader 1 and showing its error.
 */
package com.garrovo.my2c2psdk.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.cores.My3DSActivity;
import com.garrovo.my2c2psdk.utils.DialogUtils;

/** GCash wallet payment: the payer's GCash account number goes with the payment request. */
public class GCashFragment extends PaymentFragment {
    public EditText accountEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sdkParams.version = String.valueOf(9.4);
        sdkParams.paymentChannel = My2c2pSDK.PaymentChannel.GCASH;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my2c2p_payment_gcash, container, false);
        ((TextView) view.findViewById(R.id.tv_fragment_title)).setText(R.string.my2c2pSDK_payment_type_gcash);
        accountEdit = view.findViewById(R.id.et_account_no);
        // Cancel returns to the choice of payment types.
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> ((My3DSActivity) getActivity()).showPaymentFragmentIfMultiple());
        view.findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // Cleared so that a toast after a failed validatePayment does not carry text from an
            // earlier attempt.
            errorMessage = "";
            sdkParams.accountNo = accountEdit.getText().toString().trim();
            if (validatePayment()) {
                // initLoader with id 1 reuses an existing loader of that id rather than starting
                // another.
                getActivity().getSupportLoaderManager().initLoader(1, null, createPaymentLoader(null));
            } else {
                DialogUtils.showToast(getActivity(), errorMessage);
            }
        });
        return view;
    }
}
