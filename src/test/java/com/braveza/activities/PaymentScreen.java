package com.braveza.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garrovo.my2c2psdk.cores.My2c2pResponse;
import com.garrovo.my2c2psdk.cores.My3DSActivity;
import com.garrovo.my2c2psdk.cores.OTPActivity;
import com.garrovo.my2c2psdk.fragments.Counter123Fragment;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import testsupport.App;

/** The membership tests' shared steps on the payment screen. */
final class PaymentScreen {

    private PaymentScreen() {
    }

    /** A fresh backend, the member logged in, and the payment screen once its plans are shown. */
    static PaymentActivity withPlans(String mesId) throws Exception {
        App.resetBackend();
        return plansShown((PaymentActivity) App.login(mesId));
    }

    /** The screen Profile's subscription button opens, once its plans are shown. */
    static PaymentActivity subscription(Activity from) {
        return plansShown(Robolectric.buildActivity(SubscriptionActivity.class, SubscriptionActivity.createIntent(from)).setup().get());
    }

    private static PaymentActivity plansShown(PaymentActivity screen) {
        App.waitUntil(() -> screen.getOrderNumber().length() > 0);
        return screen;
    }

    /** "Subscribe now", then the card option and proceed: the SDK's screen that was started. */
    static ShadowActivity.IntentForResult payByCard(PaymentActivity screen) {
        screen.planFragment.binding.skipButton.performClick();
        screen.processingFragment.binding.otherPaymentBtn.performClick();
        screen.processingFragment.binding.proceedPaymentBtn.performClick();
        return Shadows.shadowOf(screen).getNextStartedActivityForResult();
    }

    /** The SDK's screen finishing with a response of this code and status. */
    static void sdkReturns(PaymentActivity screen, ShadowActivity.IntentForResult sdk, String code, String status) {
        My2c2pResponse response = new My2c2pResponse();
        response.respCode = code;
        response.status = status;
        Shadows.shadowOf(screen).receiveResult(sdk.intent, Activity.RESULT_OK, new Intent().putExtra(My2c2pResponse.RESPONSE, response));
    }

    static boolean showing(AlertDialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    /** The text of the snackbar the screen showed last. */
    static String snackbar(Activity screen) {
        return lastSnackbar(screen.getWindow().getDecorView(), null);
    }

    private static String lastSnackbar(View view, String last) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            return App.text((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            last = lastSnackbar(((ViewGroup) view).getChildAt(i), last);
        }
        return last;
    }

    /**
     * The card option's SDK screen as the app starts it: "Pay at a 123 counter", the slip generated
     * and closed, and the SDK's result handed back to the payment screen.
     */
    static void payAtA123Counter(PaymentActivity screen) {
        ShadowActivity.IntentForResult started = payByCard(screen);
        My3DSActivity sdk = Robolectric.buildActivity(My3DSActivity.class, started.intent).setup().get();
        App.waitUntil(() -> sdk.paymentFragment.paymentTypes.size() > 1);
        ListView list = sdk.findViewById(com.garrovo.my2c2psdk.R.id.listview);
        for (int row = 0; row < sdk.paymentFragment.paymentTypes.size(); row++) {
            if (sdk.paymentFragment.paymentTypes.get(row).getPaymentTypeTitle().equals("Pay at a 123 counter")) {
                list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
            }
        }
        App.waitUntil(() -> true);
        Counter123Fragment form = (Counter123Fragment) sdk.getSupportFragmentManager().findFragmentById(com.garrovo.my2c2psdk.R.id.fragment_holder);
        form.usernameEdit.setText("Aung Aung");
        form.emailEdit.setText("aung@example.com");
        Shadows.shadowOf(sdk).clearNextStartedActivities();
        form.generateSlipButton.performClick();
        App.waitUntil(() -> Shadows.shadowOf(sdk).peekNextStartedActivityForResult() != null);
        Intent opened = Shadows.shadowOf(sdk).getNextStartedActivityForResult().intent;
        OTPActivity slip = Robolectric.buildActivity(OTPActivity.class, opened).setup().get();
        Shadows.shadowOf(slip.webView).getWebViewClient().onPageFinished(slip.webView, slip.openUrl);
        slip.cancelButton.performClick();
        Shadows.shadowOf(sdk).receiveResult(opened, Shadows.shadowOf(slip).getResultCode(), Shadows.shadowOf(slip).getResultIntent());
        App.waitUntil(sdk::isFinishing);
        Shadows.shadowOf(screen).receiveResult(started.intent, Shadows.shadowOf(sdk).getResultCode(), Shadows.shadowOf(sdk).getResultIntent());
    }
}
