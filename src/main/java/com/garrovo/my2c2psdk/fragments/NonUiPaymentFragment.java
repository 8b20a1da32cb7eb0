/*
 * Runs a payment with no user interaction. The view only shows the processing indicator, and the
 * request is validated and started as soon as the view is created. Tokenize-only requests use a
 * different validation than full payments.
 */
package com.garrovo.my2c2psdk.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garrovo.my2c2psdk.R;

public class NonUiPaymentFragment extends PaymentFragment {
    public NonUiPaymentFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my2c2p_payment_non_ui, container, false);
        LinearLayout pendingLayout = view.findViewById(R.id.ll_payment_processing);
        if (pendingLayout != null) {
            pendingLayout.setVisibility(View.VISIBLE);
        }

        boolean canProceed = false;
        // A tokenize-only request is checked with validateTokenization instead of validatePayment.
        // Either failure is reported with the fields set by that check.
        if (sdkParams.tokenizeWithoutAuthorization) {
            canProceed = validateTokenization();
        } else {
            canProceed = validatePayment();
        }
        if (canProceed) {
            getActivity().getSupportLoaderManager().initLoader(1, null, createPaymentLoader(null));
        } else {
            reportResult(errorCode, errorMessage, null);
        }

        return view;
    }
}
