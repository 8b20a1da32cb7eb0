package com.garrovo.my2c2psdk.cores;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.braveza.activities.PaymentActivity;
import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.fragments.CreditCardFragment;
import com.garrovo.my2c2psdk.model.PaymentTypeInfo;

import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import testsupport.App;

/**
 * The payment SDK as the app starts it: a seed member logs in, the payment screen loads its plan
 * and order, and its card option starts the SDK (PaymentDialogActivity.startPaymentSdk, request
 * 111) against the gateway stand-in (started by the build; see stubs/servers/java/stubs/gateway).
 */
public final class SdkPayment {

    final PaymentActivity app;
    final Intent request;
    final ActivityController<My3DSActivity> controller;
    final My3DSActivity sdk;

    /** The payment screen of an unpaid member, with its plan and order loaded. */
    static PaymentActivity paymentScreen(String mesId) throws IOException {
        App.resetBackend();
        PaymentActivity app = (PaymentActivity) App.login(mesId);
        App.waitUntil(() -> app.getPremiumPlan() != null);
        return app;
    }

    /** Starts the SDK from the payment screen with the values its card option passes. */
    SdkPayment(PaymentActivity app) {
        this.app = app;
        // Robolectric keeps one list of started activities for the whole app
        shadowOf(app).clearNextStartedActivities();
        app.startPayment(app.getPremiumPlan().getPrice(), app.getOrderNumber(), "Member Subscription",
                app.getMerchantId(), app.getMerchantSecret());
        request = shadowOf(app).getNextStartedActivityForResult().intent;
        shadowOf(app).clearNextStartedActivities();
        controller = Robolectric.buildActivity(My3DSActivity.class, request).setup();
        sdk = controller.get();
    }

    /** The SDK with the merchant's payment types shown. */
    static SdkPayment started(String mesId) throws IOException {
        SdkPayment payment = new SdkPayment(paymentScreen(mesId));
        App.waitUntil(() -> payment.sdk.paymentFragment.paymentTypes.size() > 1);
        return payment;
    }

    /** Taps the payment type with this title; returns the form it opens. */
    <T> T choose(String title) {
        int row = -1;
        for (PaymentTypeInfo type : sdk.paymentFragment.paymentTypes) {
            if (type.getPaymentTypeTitle().equals(title)) {
                row = sdk.paymentFragment.paymentTypes.indexOf(type);
            }
        }
        ListView list = sdk.findViewById(R.id.listview);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        App.waitUntil(() -> true);
        @SuppressWarnings("unchecked")
        T form = (T) sdk.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        return form;
    }

    /** Fills the card form and submits it. */
    static void payByCard(CreditCardFragment form, String number, String expiry, String cvv, String country) {
        form.cardNumberEdit.setText(number);
        form.expiryDateEdit.setText(expiry);
        form.cvvEdit.setText(cvv);
        form.cardHolderNameEdit.setText("Aung Aung");
        form.countryEdit.setText(country);
        form.submitButton.performClick();
    }

    /** Waits for the SDK to finish; hands its result to the payment screen; returns the response. */
    My2c2pResponse result() {
        App.waitUntil(sdk::isFinishing);
        Intent data = shadowOf(sdk).getResultIntent();
        shadowOf(app).receiveResult(request, shadowOf(sdk).getResultCode(), data);
        App.waitUntil(() -> true);
        return data.getParcelableExtra("Response");
    }

    private SdkPayment(PaymentActivity app, Intent request) {
        this.app = app;
        this.request = request;
        controller = Robolectric.buildActivity(My3DSActivity.class, request).setup();
        sdk = controller.get();
        App.waitUntil(() -> sdk.paymentFragment.paymentTypes.size() > 1);
    }

    /** The SDK the payment screen's card option started last, with the merchant's payment types shown. */
    public static SdkPayment startedBy(PaymentActivity app) {
        return new SdkPayment(app, shadowOf(app).getNextStartedActivityForResult().intent);
    }

    /** A card paid on the SDK's card form; the response, once the payment screen has it. */
    public My2c2pResponse payByCard() {
        payByCard(choose(sdk.getString(R.string.my2c2pSDK_payment_type_cc)), "4111111111111111", "1230", "123", "MM");
        return result();
    }

    /** The SDK's cancel button; the response, once the payment screen has it. */
    public My2c2pResponse cancel() {
        sdk.cancelButton.performClick();
        return result();
    }
}
