package com.garrovo.my2c2psdk.cores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.fragments.CreditCardFragment;
import com.garrovo.my2c2psdk.model.PaymentTypeInfo;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The payment SDK's screen against the gateway stand-in (started by the pom; see
 * stubs/servers/java/stubs/gateway), with the SDK built the way PaymentDialogActivity.startPaymentSdk
 * builds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class My3DSActivityTest {

    @BeforeClass
    public static void decline() throws Exception {
        admin("approve=false&threeDS=false");
    }

    /** Sets the gateway stand-in's answers; waits for it to be up. */
    static void admin(String query) throws Exception {
        String port = System.getenv().getOrDefault("YE_GATEWAY_PORT", "8090");
        for (int attempt = 0; ; attempt++) {
            try {
                HttpsURLConnection connection = (HttpsURLConnection) new URL("https://127.0.0.1:" + port + "/admin?" + query).openConnection();
                assertEquals(200, connection.getResponseCode());
                return;
            } catch (java.io.IOException e) {
                if (attempt > 60) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
    }

    private static My3DSActivity startPayment() throws Exception {
        My2c2pSDK sdk = new My2c2pSDK(new String(Files.readAllBytes(Paths.get("target/keys/app-private-key.txt"))));
        sdk.paymentUI = true;
        sdk.merchantID = "JT01";
        sdk.uniqueTransactionCode = "M" + System.currentTimeMillis();
        sdk.desc = "Membership fee";
        sdk.amount = 15000.0;
        sdk.currencyCode = "104";
        sdk.paymentOption = My2c2pSDK.PaymentOption.ALL;
        sdk.secretKey = "local-merchant-secret";
        sdk.productionMode = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), My3DSActivity.class);
        intent.putExtra("My2c2pSDK", sdk);
        My3DSActivity activity = Robolectric.buildActivity(My3DSActivity.class, intent).setup().get();
        waitFor(() -> activity.paymentFragment.paymentTypes.size() > 1);
        return activity;
    }

    /** Runs the main looper until the condition holds (the loaders work on background threads). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static List<String> titles(My3DSActivity activity) {
        List<String> titles = new ArrayList<>();
        for (PaymentTypeInfo type : activity.paymentFragment.paymentTypes) {
            titles.add(type.getPaymentTypeTitle());
        }
        return titles;
    }

    @Test
    public void paymentOptionsShowTheMerchantAndItsPaymentTypes() throws Exception {
        My3DSActivity activity = startPayment();

        assertEquals("YE Members Association", activity.merchantNameText.getText().toString());
        assertEquals("MMK 15000.00", activity.amountText.getText().toString());
        List<String> titles = titles(activity);
        assertEquals("Installment plan", titles.get(0));
        assertTrue(titles.contains("Credit / debit card"));
        assertTrue(titles.contains("GCash"));
        // no Samsung Pay app on this device
        assertTrue(!titles.contains("Samsung Pay"));
        ListView list = activity.findViewById(R.id.listview);
        assertEquals(titles.size(), list.getAdapter().getCount());
    }

    @Test
    public void cardPaymentIsDeclinedByDefault() throws Exception {
        My3DSActivity activity = startPayment();
        ListView list = activity.findViewById(R.id.listview);
        int card = titles(activity).indexOf("Credit / debit card");
        list.performItemClick(list.getAdapter().getView(card, null, list), card, card);
        shadowOf(Looper.getMainLooper()).idle();
        CreditCardFragment form = (CreditCardFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);

        form.cardNumberEdit.setText("4111111111111111");
        form.expiryDateEdit.setText("1230");
        form.cvvEdit.setText("123");
        form.cardHolderNameEdit.setText("Aung Aung");
        ((EditText) activity.findViewById(R.id.et_country)).setText("MM");
        form.submitButton.performClick();
        waitFor(activity::isFinishing);

        Intent result = shadowOf(activity).getResultIntent();
        My2c2pResponse response = result.getParcelableExtra("Response");
        assertEquals("05", response.getRespCode());
        assertEquals("Do not honour", response.getFailReason());
        assertEquals("F", response.getStatus());
    }
}
