/*
 * Starts a mobile-wallet payment as soon as its view is created. The only channel handled is
 * Samsung Pay, which is checked for availability through SamsungPayPayment. Errors and cancels
 * either go back to payment selection with a toast or end the host activity, depending on
 * paymentUI and the merchant's auto-redirect setting. markPendingResume arms a one-shot reload of
 * the payment options on the next onResume.
 */
package com.garrovo.my2c2psdk.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.cores.My3DSActivity;
import com.garrovo.my2c2psdk.mobile.SamsungPayPayment;
import com.garrovo.my2c2psdk.model.MerchantInfo;
import com.garrovo.my2c2psdk.utils.DialogUtils;

public class MobilePaymentFragment extends PaymentFragment {
    /**
     * Set by markPendingResume and consumed once in onResume.
     */
    public boolean pendingResume;

    public MobilePaymentFragment() {
        // Required empty public constructor

        pendingResume = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sdkParams.version = String.valueOf(9.4);
        if (getArguments() != null) {
            // With no arguments, the channel keeps whatever value sdkParams already holds.
            sdkParams.paymentChannel = (My2c2pSDK.PaymentChannel) getArguments().getSerializable("PaymentChannel");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before validation, so it is true on every path out of this method.
        hasPendingCallback = true;
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my2c2p_payment_payment_channel, container, false);
        if (validatePayment()) {
            if (sdkParams.paymentChannel.equals(My2c2pSDK.PaymentChannel.SAMSUNG_PAY)) {
                // Samsung Pay merchant info is passed only when paymentUI is on and every link
                // from merchantInfo down to it is non-null; otherwise it is null.
                SamsungPayPayment samsungPayPayment = new SamsungPayPayment(this, sdkParams, sdkParams.paymentUI && merchantInfo != null && merchantInfo.getMobilePaymentInfo() != null && merchantInfo.getMobilePaymentInfo().getSamsungPayInfo() != null ? merchantInfo.getMobilePaymentInfo().getSamsungPayInfo() : null);
                samsungPayPayment.checkAvailability();
            } else {
                showErrorDialog("501", getResources().getString(R.string.my2c2pSDK_invalid_mobile_payment_channel));
            }
        } else {
            showErrorDialog(errorCode, errorMessage);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (sdkParams.paymentUI && paymentOption != null) {
            // Cleared before use, so each markPendingResume call causes at most one reload and one
            // return to payment.
            if (pendingResume) {
                pendingResume = false;
                paymentOption.reloadPaymentOption();
                ((My3DSActivity) getActivity()).proceedToPayment();
            }
        }
    }

    public void showErrorDialog(String code, String message) {
        // Only when paymentUI is on, merchant info exists and auto-redirect is off does the user
        // stay in the SDK with a toast. A null merchantInfo always ends the activity with the code
        // and message.
        if (sdkParams.paymentUI && merchantInfo != null && !merchantInfo.getMerchant().getAutoRedirectImmediate()) {
            DialogUtils.showToast(getActivity(), message);
            ((My3DSActivity) getActivity()).proceedToPayment();
        } else {
            ((My3DSActivity) getActivity()).finishWithError(code, message, null);
        }
    }

    /**
     * Uses the same condition as showErrorDialog, but closes the host activity without an error
     * result.
     */
    public void cancelWithMessage(String message) {
        if (sdkParams.paymentUI && merchantInfo != null && !merchantInfo.getMerchant().getAutoRedirectImmediate()) {
            DialogUtils.showToast(getActivity(), message);
            ((My3DSActivity) getActivity()).proceedToPayment();
        } else {
            closeHostActivity();
        }
    }

    public void markPendingResume() {
        pendingResume = true;
    }

    public MerchantInfo getMerchantInfo() {
        return merchantInfo;
    }

    public void startPayment() {
        // Shares loader id 1 with the other payment fragments, and a failed check takes the
        // showErrorDialog route.
        if (validatePayment()) {
            getActivity().getSupportLoaderManager().initLoader(1, null, createPaymentLoader(null));
        } else {
            showErrorDialog(errorCode, errorMessage);
        }
    }
}
