package com.garrovo.my2c2psdk.cores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.fragments.Counter123Fragment;

import org.junit.After;
import org.junit.Test;

import testsupport.Gateway;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.App;

/**
 * 3-D Secure and the 123 slip page: a 1000 answer opens the gateway's page in OTPActivity, whose
 * term page's paymentResponse becomes the result; a 123 slip page closes as pending. Robolectric's
 * WebView loads nothing, so the test fetches the pages as the web view would and reports them
 * loaded to the SDK's WebViewClient.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeDSecureTest {

    @After
    public void declineAgain() throws Exception {
        Gateway.admin("approve=false&threeDS=false");
    }

    /** The page OTPActivity opened, as the SDK started it for result (request 2). */
    private static OTPActivity openPage(SdkPayment payment) {
        App.waitUntil(() -> shadowOf(payment.sdk).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(payment.sdk).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(OTPActivity.class, intent).setup().get();
    }

    private static void loaded(WebView view, String url) {
        view.loadUrl(url);
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
    }

    /** Hands the page's result to the SDK screen, as Android does when OTPActivity finishes. */
    private static My2c2pResponse closePage(SdkPayment payment, OTPActivity page) {
        assertTrue(page.isFinishing());
        Intent request = shadowOf(payment.sdk).getNextStartedActivityForResult().intent;
        shadowOf(payment.sdk).receiveResult(request, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        return payment.result();
    }

    @Test
    public void theTermPageOfThe3DSecurePageReturnsTheGatewaysAnswer() throws Exception {
        Gateway.admin("approve=true&threeDS=true");
        SdkPayment payment = SdkPayment.started("MES-1004");
        SdkPayment.payByCard(payment.choose(payment.sdk.getString(R.string.my2c2pSDK_payment_type_cc)), "4111111111111111", "1230", "123", "MM");
        OTPActivity page = openPage(payment);

        String acs = Gateway.page(shadowOf(page.webView).getLastLoadedUrl(), null);
        String term = Gateway.base() + "/term";
        String answer = Gateway.page(term, "ref=" + Gateway.value(acs, "name=\"ref\""));
        loaded(page.webView, term);
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().contains("getElementById(\"paymentResponse\")"));
        // the page's script: a browser stays on the term page (Robolectric's WebView takes the script's URL)
        page.webView.loadUrl(term);
        ((OTPActivity.JsCallbackBridge) shadowOf(page.webView).getJavascriptInterface("HTMLOUT"))
                .my2c2pCallback(Gateway.value(answer, "id=\"paymentResponse\""));
        App.waitUntil(page::isFinishing);

        My2c2pResponse response = closePage(payment, page);
        assertEquals("00", response.getRespCode());
        assertEquals("A", response.getStatus());
        assertTrue(payment.app.premiumDialog.isShowing());
    }

    @Test
    public void aClosed123SlipPageIsPending() throws Exception {
        SdkPayment payment = SdkPayment.started("MES-1005");
        Counter123Fragment form = payment.choose(payment.sdk.getString(R.string.my2c2pSDK_payment_type_counter));
        // the merchant's only counter is picked and locked
        assertEquals("Corner shop counter", form.agentEdit.getText().toString());
        assertFalse(form.agentEdit.isEnabled());
        form.usernameEdit.setText("Aung Aung");
        form.emailEdit.setText("aung@example.com");
        form.generateSlipButton.performClick();
        OTPActivity page = openPage(payment);

        loaded(page.webView, shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(page.getString(R.string.my2c2pSDK_close), App.text(page.cancelButton));
        page.cancelButton.performClick();

        My2c2pResponse response = closePage(payment, page);
        assertEquals("001", response.getRespCode());
        assertEquals("002", response.getPaymentChannel());
        assertTrue(payment.app.pendingFragment.isVisible());
    }
}
