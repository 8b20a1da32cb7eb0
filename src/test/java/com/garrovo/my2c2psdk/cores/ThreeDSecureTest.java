/*
 * Tests a card payment that goes through 3-D Secure. The gateway is set to approve with 3-D
 * Secure, and after the card is submitted the SDK opens OTPActivity. The test fetches the
 * gateway's page and posts its ref to the term page to get the answer. It then fires the term
 * page's finish in the WebView and passes the paymentResponse value to the page's JavaScript
 * bridge. closePage finally returns the approval to the SDK and the payment screen. The @After
 * method sets the gateway back to declining.
 */
package com.garrovo.my2c2psdk.cores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garrovo.my2c2psdk.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Gateway;

/**
 * 3-D Secure: a 1000 answer opens the gateway's page in OTPActivity, whose term page's
 * paymentResponse becomes the result (Robolectric's WebView loads nothing: the pages are fetched).
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeDSecureTest {

    @After
    public void declineAgain() throws Exception {
        Gateway.admin("approve=false&threeDS=false");
    }

    @Test
    public void theTermPageOfThe3DSecurePageReturnsTheGatewaysAnswer() throws Exception {
        Gateway.admin("approve=true&threeDS=true");
        SdkPayment payment = SdkPayment.started("MES-1004");
        SdkPayment.payByCard(payment.choose(payment.sdk.getString(R.string.my2c2pSDK_payment_type_cc)), "4111111111111111", "1230", "123", "MM");
        OTPActivity page = payment.page();

        // The challenge page is fetched over HTTP from the URL the WebView was given, because the
        // WebView itself loads nothing.
        String acs = Gateway.page(shadowOf(page.webView).getLastLoadedUrl(), null);
        String term = Gateway.base() + "/term";
        // Posting the page's ref to the term page yields the HTML whose paymentResponse element
        // carries the gateway's answer.
        String answer = Gateway.page(term, "ref=" + Gateway.value(acs, "name=\"ref\""));
        page.webView.loadUrl(term);
        shadowOf(page.webView).getWebViewClient().onPageFinished(page.webView, term);
        // Finishing the term page makes OTPActivity load a javascript URL that reads the
        // paymentResponse element.
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().contains("getElementById(\"paymentResponse\")"));
        // the page's script: a browser stays on the term page (Robolectric's WebView takes the script's URL)
        page.webView.loadUrl(term);
        ((OTPActivity.JsCallbackBridge) shadowOf(page.webView).getJavascriptInterface("HTMLOUT"))
                .my2c2pCallback(Gateway.value(answer, "id=\"paymentResponse\""));

        My2c2pResponse response = payment.closePage(page);
        assertEquals("00", response.getRespCode());
        assertEquals("A", response.getStatus());
        // An approved payment opens the premium dialog on the payment screen.
        assertTrue(payment.app.premiumDialog.isShowing());
    }
}
