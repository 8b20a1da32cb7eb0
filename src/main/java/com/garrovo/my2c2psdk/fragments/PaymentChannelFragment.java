/*
 * Starts a payment on the channel passed in the arguments as soon as the view is created, without
 * any form. A failed check is reported as the result instead of being shown to the user.
 */
package com.garrovo.my2c2psdk.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;

public class PaymentChannelFragment extends PaymentFragment {
    public PaymentChannelFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sdkParams.version = String.valueOf(9.4);
        if (getArguments() != null) {
            sdkParams.paymentChannel = (My2c2pSDK.PaymentChannel) getArguments().getSerializable("PaymentChannel");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hasPendingCallback = true;
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my2c2p_payment_payment_channel, container, false);
        // Loader id 1 is used, as in the other payment fragments.
        if (validatePayment()) {
            getActivity().getSupportLoaderManager().initLoader(1, null, createPaymentLoader(null));
        } else {
            reportResult(errorCode, errorMessage, null);
        }

        return view;
    }
}
