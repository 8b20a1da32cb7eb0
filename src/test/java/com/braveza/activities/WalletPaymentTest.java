/*
 * Tests the wallet route of the payment screen against a gateway server. The shadowed web view
 * loads nothing, so the test fetches each page itself with Gateway.page and tells the web view
 * client by hand when each page starts and finishes. PostingWebView keeps the posted URL;
 * walletPage, submit and load then move from page to page by scraping each form with regular
 * expressions. The gateway's approve flag is shared server state, so declineAgain turns it off
 * after every test.
 */
package com.braveza.activities;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braveza.R;
import com.braveza.activities.drawerActivities.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import testsupport.App;
import testsupport.Gateway;

/** Pay by wallet: the gateway's wallet page, fetched as the web view would, its links handed to the view's client. */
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

    @After
    public void declineAgain() throws Exception {
        Gateway.admin("approve=false");
    }

    @Test
    public void walletPaymentShowsTheOrdersStatusFromTheBackendThenPremiumOncePaid() throws Exception {
        // Subscribe moves from the plan to the processing fragment, and the wallet button picks
        // wallet payment before walletPage presses proceed.
        PaymentActivity screen = PaymentScreen.withPlans("MES-1004");
        screen.planFragment.binding.subscribeNowButton.performClick();
        screen.processingFragment.binding.walletPaymentBtn.performClick();

        // declined by the gateway, the order still unpaid: the failed dialog over the options
        pay(screen);
        App.waitUntil(() -> PaymentScreen.showing(screen.paymentFailedDialog));
        assertTrue(screen.processingFragment.isVisible());

        // After retry the gateway approves and the backend marks the order paid, so the second pay
        // ends on the premium dialog.
        screen.paymentFailedDialog.findViewById(R.id.retryBtn).performClick();
        Gateway.admin("approve=true");
        App.admin("admin/orders/" + screen.getOrderNumber() + "/paid");
        pay(screen);
        App.waitUntil(() -> PaymentScreen.showing(screen.premiumDialog));
        screen.premiumDialog.findViewById(R.id.goToHomeBtn).performClick();
        assertEquals(HomeActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void walletPageCancelsBackToTheOptionsAndRefusesAWrongHash() throws Exception {
        PaymentActivity screen = PaymentScreen.withPlans("MES-1004");
        screen.planFragment.binding.subscribeNowButton.performClick();
        screen.processingFragment.binding.walletPaymentBtn.performClick();
        String page = walletPage(screen);

        // a resource of the page that fails to load leaves the page up; the page itself failing
        // shows the error dialog
        WebView web = screen.statusFragment.binding.webView;
        // Both calls pass the same error; only isForMainFrame differs between the two requests.
        client(screen).onReceivedError(web, request(false), error);
        assertFalse(PaymentScreen.showing(screen.errorDialog));
        client(screen).onReceivedError(web, request(true), error);
        assertTrue(PaymentScreen.showing(screen.errorDialog));
        screen.errorDialog.dismiss();

        // the cancel link, followed as the web view follows a link
        Matcher cancel = Pattern.compile("<a href=\"([^\"]*)\">Cancel</a>").matcher(page);
        assertTrue(page, cancel.find());
        // Returning true means the client handles the cancel URL itself; the test then reports a
        // page start for the URL the view last loaded.
        assertTrue(client(screen).shouldOverrideUrlLoading(web, cancel.group(1)));
        client(screen).onPageStarted(web, Shadows.shadowOf(web).getLastLoadedUrl(), null);
        App.waitUntil(screen.processingFragment::isVisible);
        assertEquals("Transaction Cancelled", PaymentScreen.snackbar(screen));

        // A hash of 64 zeros replaces the form's own, so the gateway refuses the post and the new
        // page has no form to continue.
        screen.getForm().setHashValue("0".repeat(64));
        page = walletPage(screen);
        assertTrue(page, page.contains("Payment refused"));
        assertFalse(page, page.contains("<form"));
    }

    /** Proceed with the wallet: the page the web view posts the form to, loaded as it would be. */
    private static String walletPage(PaymentActivity screen) throws IOException {
        screen.processingFragment.binding.proceedPaymentBtn.performClick();
        App.waitUntil(screen.statusFragment::isVisible);
        // The shadow is a PostingWebView because the Config shadows replace ShadowWebView here;
        // the posted URL must equal the form's URL, and the page is fetched with an empty body.
        String posted = ((PostingWebView) Shadows.shadowOf(screen.statusFragment.binding.webView)).posted;
        assertEquals(screen.getForm().getURL(), posted);
        return load(screen, posted, "");
    }

    /** The wallet page's pay button, then the gateway's answer posting the web view on to result_url_1. */
    private static void pay(PaymentActivity screen) throws IOException {
        // The inner submit posts the wallet page's form; the outer one posts the form on the
        // gateway's answer, so both pages must hold a form or the assert in submit fails.
        submit(screen, submit(screen, walletPage(screen)));
    }

    /** The page's form submitted by its button: its hidden fields posted to its action. */
    private static String submit(PaymentActivity screen, String page) throws IOException {
        // The patterns need the exact attribute order and double quotes the gateway writes; a form
        // laid out differently would not match.
        Matcher action = Pattern.compile("<form method=\"post\" action=\"([^\"]*)\"").matcher(page);
        assertTrue(page, action.find());
        StringBuilder form = new StringBuilder();
        Matcher field = Pattern.compile("<input type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\"").matcher(page);
        while (field.find()) {
            // Values are URL-encoded as UTF-8 and names are not; every pair ends with an
            // ampersand, so the body ends with one too.
            form.append(field.group(1)).append('=').append(URLEncoder.encode(field.group(2), UTF_8)).append('&');
        }
        return load(screen, action.group(1), form.toString());
    }

    /** The web view going to url: the page fetched (posting form), its client told it started and finished. */
    private static String load(PaymentActivity screen, String url, String form) throws IOException {
        // Spaces become %20 only for the fetch; the client then gets onPageStarted and
        // onPageFinished with the unchanged URL, in that order.
        String page = Gateway.page(url.replace(" ", "%20"), form);
        WebView web = screen.statusFragment.binding.webView;
        client(screen).onPageStarted(web, url, null);
        client(screen).onPageFinished(web, url);
        return page;
    }

    private static final WebResourceError error = new WebResourceError() {
        public int getErrorCode() {
            return WebViewClient.ERROR_HOST_LOOKUP;
        }

        public CharSequence getDescription() {
            return "net::ERR_NAME_NOT_RESOLVED";
        }
    };

    /** A request of the page itself (main frame) or of a picture on it. */
    private static WebResourceRequest request(boolean mainFrame) {
        // The two requests differ only in isForMainFrame and their URL; every other method returns
        // a fixed value.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(mainFrame ? "https://127.0.0.1/page" : "https://127.0.0.1/logo.png");
            }

            public boolean isForMainFrame() {
                return mainFrame;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    /**
     * The client is read from the web view's shadow on every call, so it is always the one the
     * status fragment set last.
     */
    private static WebViewClient client(PaymentActivity screen) {
        return Shadows.shadowOf(screen.statusFragment.binding.webView).getWebViewClient();
    }
}
