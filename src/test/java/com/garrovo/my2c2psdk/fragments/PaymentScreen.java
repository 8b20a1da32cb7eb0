package com.garrovo.my2c2psdk.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.cores.My2c2pResponse;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.cores.My3DSActivity;
import com.garrovo.my2c2psdk.cores.OTPActivity;
import com.garrovo.my2c2psdk.model.PaymentTypeInfo;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.App;

/**
 * The payment SDK's screen for the tests of the other payment types, started with the SDK built as
 * PaymentDialogActivity.startPaymentSdk builds it, against the gateway stand-in the build starts.
 */
final class PaymentScreen {

    private PaymentScreen() {
    }

    /** The SDK's parameters as the app sets them; a transaction code short enough for 123. */
    static My2c2pSDK sdk(boolean paymentUI) throws Exception {
        My2c2pSDK sdk = new My2c2pSDK(new String(Files.readAllBytes(Paths.get("target/keys/app-private-key.txt"))));
        sdk.paymentUI = paymentUI;
        sdk.merchantID = "JT01";
        sdk.uniqueTransactionCode = "Y" + System.currentTimeMillis() % 10000000000L;
        sdk.desc = "Membership fee";
        sdk.amount = 15000.0;
        sdk.currencyCode = "104";
        sdk.paymentOption = My2c2pSDK.PaymentOption.ALL;
        sdk.secretKey = "local-merchant-secret";
        sdk.productionMode = true;
        return sdk;
    }

    static My3DSActivity start(My2c2pSDK sdk) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), My3DSActivity.class);
        intent.putExtra("My2c2pSDK", sdk);
        return Robolectric.buildActivity(My3DSActivity.class, intent).setup().get();
    }

    /** Starts the payment screen, waits for the merchant's payment types and taps the one titled so. */
    static Fragment choose(String title) throws Exception {
        My3DSActivity activity = start(sdk(true));
        App.waitUntil(() -> activity.paymentFragment.paymentTypes.size() > 1);
        ListView list = activity.findViewById(R.id.listview);
        for (int i = 0; i < activity.paymentFragment.paymentTypes.size(); i++) {
            PaymentTypeInfo type = activity.paymentFragment.paymentTypes.get(i);
            if (type.getPaymentTypeTitle().equals(title)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
            }
        }
        throw new AssertionError(title + " is not offered");
    }

    /** Taps the row of the pick list that is showing. */
    static void pick(int row) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        ListView list = dialog.findViewById(R.id.list_installment_option);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the screen finishes and returns the response it hands back. */
    static My2c2pResponse result(Fragment form) throws InterruptedException {
        My3DSActivity activity = (My3DSActivity) form.requireActivity();
        App.waitUntil(activity::isFinishing);
        return shadowOf(activity).getResultIntent().getParcelableExtra("Response");
    }

    /** Waits until the screen opens the gateway's page; returns the page screen, loading it. */
    static OTPActivity page(Fragment form) throws InterruptedException {
        My3DSActivity activity = (My3DSActivity) form.requireActivity();
        App.waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        OTPActivity page = Robolectric.buildActivity(OTPActivity.class, intent).setup().get();
        assertEquals(page.openUrl, shadowOf(page.webView).getLastLoadedUrl());
        return page;
    }
}
