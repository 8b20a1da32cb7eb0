/*
 * Drives the SDK's My3DSActivity the way the payment screen starts it. The constructor builds the
 * activity from the intent that PaymentScreen.payByCard returns. choose and pick tap list rows,
 * and the form helpers fill and submit the forms. page and closePage bring up the OTPActivity the
 * SDK starts for result and hand its result back. result waits for the SDK to finish and passes
 * its result to PaymentActivity with the original request, so it must come after the step that
 * ends the payment.
 */
package com.garrovo.my2c2psdk.cores;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.braveza.activities.PaymentActivity;
import com.braveza.activities.PaymentScreen;
import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.fragments.Counter123Fragment;
import com.garrovo.my2c2psdk.fragments.CreditCardFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import testsupport.App;

/** The payment SDK as the payment screen's card option starts it, against the gateway stand-in. */
public final class SdkPayment {

    public final PaymentActivity app;
    /**
     * Kept so result can hand the SDK's answer to the payment screen under the same intent the
     * screen started it with.
     */
    final Intent request;
    /**
     * Kept so tests can pause and resume the SDK, as the inquiry test does.
     */
    final ActivityController<My3DSActivity> controller;
    public final My3DSActivity sdk;

    /** The card option and proceed on the payment screen: the SDK it starts. */
    SdkPayment(PaymentActivity app) {
        this.app = app;
        request = PaymentScreen.payByCard(app);
        // setup runs the activity through create, start and resume, so the SDK begins asking for
        // the merchant details at once.
        controller = Robolectric.buildActivity(My3DSActivity.class, request).setup();
        sdk = controller.get();
    }

    /** The SDK the payment screen starts, with the merchant's payment types shown. */
    public static SdkPayment startedBy(PaymentActivity app) {
        SdkPayment payment = new SdkPayment(app);
        // Waits until more than one payment type is listed before any form can be chosen.
        App.waitUntil(() -> payment.sdk.paymentFragment.paymentTypes.size() > 1);
        return payment;
    }

    /** The same, for a fresh unpaid member's payment screen. */
    public static SdkPayment started(String mesId) throws Exception {
        return startedBy(PaymentScreen.withPlans(mesId));
    }

    /** Taps the payment type with this title; returns the form it opens. */
    public <T> T choose(String title) {
        ListView list = sdk.findViewById(R.id.listview);
        // Rows are matched by title; the index found is used as both position and id for the
        // click.
        for (int row = 0; row < sdk.paymentFragment.paymentTypes.size(); row++) {
            if (sdk.paymentFragment.paymentTypes.get(row).getPaymentTypeTitle().equals(title)) {
                list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
                App.waitUntil(() -> true);
                @SuppressWarnings("unchecked")
                T form = (T) sdk.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
                return form;
            }
        }
        // An unmatched title fails the test with the title named.
        throw new AssertionError(title + " is not offered");
    }

    /** Taps the row of the pick list that is showing. */
    public static void pick(int row) {
        // Works on the most recent AlertDialog; the same list id serves the bank channel pick
        // list.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = dialog.findViewById(R.id.list_installment_option);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        App.waitUntil(() -> true);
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

    /** A card paid on the SDK's card form; the response, once the payment screen has it. */
    public My2c2pResponse payByCard() {
        // Uses the card details that the form accepts in CardPaymentTest.
        payByCard(choose(sdk.getString(R.string.my2c2pSDK_payment_type_cc)), "4111111111111111", "1230", "123", "MM");
        return result();
    }

    /** The SDK's cancel button; the response, once the payment screen has it. */
    public My2c2pResponse cancel() {
        sdk.cancelButton.performClick();
        return result();
    }

    /** "Pay at a 123 counter": the slip generated and closed; the response, once the payment screen has it. */
    public My2c2pResponse payAtA123Counter() {
        Counter123Fragment form = choose(sdk.getString(R.string.my2c2pSDK_payment_type_counter));
        form.usernameEdit.setText("Aung Aung");
        form.emailEdit.setText("aung@example.com");
        form.generateSlipButton.performClick();
        OTPActivity slip = page();
        // onPageFinished is called by hand because Robolectric's WebView loads nothing; the slip
        // page then counts as shown before it is closed.
        shadowOf(slip.webView).getWebViewClient().onPageFinished(slip.webView, slip.openUrl);
        slip.cancelButton.performClick();
        return closePage(slip);
    }

    /** The gateway's page the SDK opens (OTPActivity, for result), loading. */
    public OTPActivity page() {
        // Peeked rather than taken so that closePage can later take the same for-result start.
        App.waitUntil(() -> shadowOf(sdk).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(sdk).peekNextStartedActivityForResult().intent;
        OTPActivity page = Robolectric.buildActivity(OTPActivity.class, intent).setup().get();
        // The page must have asked its WebView for openUrl while being set up.
        assertEquals(page.openUrl, shadowOf(page.webView).getLastLoadedUrl());
        return page;
    }

    /** The closed page's result handed to the SDK; the response, once the payment screen has it. */
    public My2c2pResponse closePage(OTPActivity page) {
        // The page's result code and intent are complete only once it is finishing.
        App.waitUntil(page::isFinishing);
        Intent request = shadowOf(sdk).getNextStartedActivityForResult().intent;
        // Delivers the page's result to the SDK's onActivityResult under the request it was
        // started with, which is what lets the SDK finish.
        shadowOf(sdk).receiveResult(request, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        return result();
    }

    /** Waits for the SDK to finish; hands its result to the payment screen; returns the response. */
    public My2c2pResponse result() {
        // The result intent is read only after the SDK finishes, since it is set while finishing.
        App.waitUntil(sdk::isFinishing);
        Intent data = shadowOf(sdk).getResultIntent();
        shadowOf(app).receiveResult(request, shadowOf(sdk).getResultCode(), data);
        App.waitUntil(() -> true);
        // The response is the parcelable extra named "Response" in the SDK's result intent.
        return data.getParcelableExtra("Response");
    }
}
