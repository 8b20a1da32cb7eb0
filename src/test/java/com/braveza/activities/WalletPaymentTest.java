package com.braveza.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import testsupport.App;

/**
 * Issue 14, pay by wallet: the plan's form goes to the web view, whose result and cancel
 * addresses end the web flow (Robolectric's web view loads no page).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WalletPaymentTest.PostingWebView.class)
public class WalletPaymentTest {

    /** Keeps the address the web view was asked to post to. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        String posted;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            posted = url;
        }
    }

    @Test
    public void walletPostsTheFormAndItsCancelAndResultAddressesEndTheWebFlow() throws Exception {
        PaymentActivity screen = PaymentScreen.withPlans("MES-1004");
        screen.planFragment.binding.skipButton.performClick();
        screen.processingFragment.binding.walletPaymentBtn.performClick();
        screen.processingFragment.binding.proceedPaymentBtn.performClick();

        WebView web = screen.statusFragment.binding.webView;
        App.waitUntil(screen.statusFragment::isVisible);
        String posted = ((PostingWebView) Shadows.shadowOf(web)).posted;
        assertEquals(screen.getForm().getURL(), posted);
        assertTrue(posted, posted.startsWith("https://127.0.0.1:" + System.getenv().getOrDefault("YE_GATEWAY_PORT", "8090") + "/"));
        assertTrue(posted, posted.contains("&order_id=" + screen.getOrderNumber() + "&"));

        WebViewClient client = Shadows.shadowOf(web).getWebViewClient();
        client.onPageStarted(web, "https://t.2c2p.com/RedirectV3/payment/CancelPayment", null);
        App.waitUntil(screen.processingFragment::isVisible);
        assertEquals("Transaction Cancelled", PaymentScreen.snackbar(screen));

        // the result address: the stand-in's order is still unpaid
        screen.processingFragment.binding.proceedPaymentBtn.performClick();
        client.onPageStarted(web, screen.getForm().getResultUrl1(), null);
        App.waitUntil(() -> PaymentScreen.showing(screen.paymentFailedDialog));
        App.waitUntil(screen.processingFragment::isVisible);
    }
}
