/*
 * Runs a payment page inside a WebView and turns its outcome into an activity result that carries
 * a My2c2pResponse under the "Response" extra. onCreate reads the SDK and the open URL from the
 * intent, picks the terminal URL and its regex by production mode, and loads the page.
 * PaymentWebViewClient tracks loading, the cancel button and the page type on each navigation.
 * When a finished page matches the terminal URL, it injects script that passes the paymentResponse
 * field to JsCallbackBridge, which decrypts, parses and hash-checks it. Cancel, load errors and
 * setup errors each finish through their own result builder, and the back key is ignored.
 */
package com.garrovo.my2c2psdk.cores;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.connections.PaymentCrypto;
import com.garrovo.my2c2psdk.utils.FontUtils;
import com.garrovo.my2c2psdk.utils.InvalidKeyException2;
import com.garrovo.my2c2psdk.utils.ValidationUtils;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.spongycastle.util.encoders.Base64;

public class OTPActivity extends BaseActivity {

    /**
     * Container that the WebView is added to at runtime, after the layout has been inflated.
     */
    public LinearLayout rootLayout;
    public String openUrl;
    /**
     * SDK settings taken from the intent. Every callback reads it for the channel, keys and
     * merchant data; past onCreate's check it is never null.
     */
    public My2c2pSDK sdk;
    public WebView webView;

    public Button cancelButton;
    public ProgressBar progressBar;

    /**
     * Terminal URL and its regex, set in onCreate from My2c2pConfig according to production mode.
     * isTermUrl and onPageFinished compare page URLs against them.
     */
    public String termUrl = "";
    public String termUrlRegex;

    /**
     * True while the progress bar is shown. onPageStarted and onPageFinished use it to toggle the
     * bar only when the state changes.
     */
    public boolean loading;
    /**
     * Page-type flags recomputed on every finished page, so they describe the last page loaded.
     * finishWithPaymentResult reads the first three to choose between a cancel and a pending
     * result.
     */
    public boolean payWith123Page = false;
    public boolean genericSlipPage = false;
    public boolean paySlipPage = false;
    public boolean resultPage = false;
    public boolean webPaymentResultPage = false;

    /**
     * Back is swallowed, so the page can only be left through the cancel button, a load error or
     * the result callback. Each of those sets a result before finishing.
     */
    @Override
    public void onBackPressed() {
        // Do nothing
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my2c2p_otp);
        FontUtils.init(this);
        // Fonts are overridden across the whole content view once FontUtils has been initialised
        // with this context.
        FontUtils.overrideFonts(OTPActivity.this, findViewById(android.R.id.content));

        // Load XML layout
        rootLayout = findViewById(R.id.ll_root);

        progressBar = findViewById(R.id.pb_loading);

        cancelButton = findViewById(R.id.btn_cancel);
        // The cancel button always leaves through finishWithPaymentResult, which may report a
        // pending payment rather than a cancel.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishWithPaymentResult();
            }
        });

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The SDK parcelable is required: without it the activity finishes with an error
            // before any page loads.
            sdk = extras.getParcelable("My2c2pSDK");
            if (sdk != null) {
                termUrl = sdk.productionMode ? My2c2pConfig.getInstance(OTPActivity.this).apiTermUrlProd : My2c2pConfig.getInstance(OTPActivity.this).apiTermUrl;
                termUrlRegex = sdk.productionMode ? My2c2pConfig.getInstance(OTPActivity.this).apiTermUrlProdRegex : My2c2pConfig.getInstance(OTPActivity.this).apiTermUrlRegex;
            } else {
                finishWithError(getResources().getString(R.string.my2c2pSDK_invalid_sdk));
                // finish() does not end onCreate, so the return keeps a WebView from being built
                // for an activity that is already finishing.
                return;
            }

            openUrl = extras.getString("MY2C2P_OPEN_URL");
        }

        // Also reached when the intent has no extras, since openUrl then stays null.
        if (openUrl == null || openUrl.isEmpty()){
            finishWithError(getResources().getString(R.string.my2c2pSDK_invalid_open_url));
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        // Set here so that the first onPageStarted does not treat the bar as hidden.
        loading = true;

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.BELOW, 101);

        webView = new WebView(this);
        webView.setLayoutParams(layoutParams);
        // JavaScript must be enabled for the injected result script and the HTMLOUT bridge to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.setWebViewClient(new PaymentWebViewClient());
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        // No cache, so every payment and result page is fetched from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        final JsCallbackBridge jsCallbackBridge = new JsCallbackBridge();
        // The bridge name must match window.HTMLOUT in the scripts that onPageFinished injects.
        webView.addJavascriptInterface(jsCallbackBridge, "HTMLOUT");
        webView.loadUrl(openUrl);
        rootLayout.addView(webView);
    }

    /**
     * Tells whether a URL, stripped of its query string, is the terminal URL. When the regex has
     * at least two groups and matches both strings, each string is reduced to its whole match with
     * the group 1 span cut out, and the two are compared ignoring case. For example, a whole match
     * abcXYZdef with group 1 on XYZ gives abcdef. If neither string matches, the URLs are compared
     * with http: and https: removed. If only one matches, or any input is null, the result is
     * false.
     */
    private boolean isTermUrl(String url) {
        if (url == null || termUrl == null || termUrlRegex == null) {
            return false;
        }
        String initResultUrl = url.indexOf("?") != (-1) ? url.substring(0, url.indexOf("?")) : url;
        try {
            String termUrlId = "";
            String initResultUrlId = "";

            Pattern pattern = Pattern.compile(termUrlRegex);
            Matcher termUrlMatcher = pattern.matcher(termUrl);
            if (termUrlMatcher.find() && (termUrlMatcher.groupCount() > 1)) {
                StringBuilder termUrlBuilder = new StringBuilder(termUrlMatcher.group(0));
                termUrlBuilder.replace(termUrlMatcher.start(1), termUrlMatcher.end(1), "");
                termUrlId = termUrlBuilder.toString();
            }
            Matcher initResultUrlMatcher = pattern.matcher(initResultUrl);
            if (initResultUrlMatcher.find() && (initResultUrlMatcher.groupCount() > 1)) {
                StringBuilder initResultUrlBuilder = new StringBuilder(initResultUrlMatcher.group(0));
                initResultUrlBuilder.replace(initResultUrlMatcher.start(1), initResultUrlMatcher.end(1), "");
                initResultUrlId = initResultUrlBuilder.toString();
            }

            if (!termUrlId.isEmpty() && !initResultUrlId.isEmpty()) {
                return termUrlId.equalsIgnoreCase(initResultUrlId);
            }
            if (termUrlId.isEmpty() && initResultUrlId.isEmpty()) {
                return termUrl.replaceAll("(https:|http:)", "").equalsIgnoreCase(initResultUrl.replaceAll("(https:|http:)", ""));
            }
            return false;
        } catch (Exception e) {
            // A regex that fails to compile or match falls back to the same scheme-free
            // comparison.
            return termUrl.replaceAll("(https:|http:)", "").equalsIgnoreCase(initResultUrl.replaceAll("(https:|http:)", ""));
        }
    }

    /**
     * Only a host-lookup error on a URL that contains the host named here is treated as
     * survivable. Any other error code or URL ends the activity in onReceivedError.
     */
    private boolean isFatalLoadError(String url, int errorCode) {
        if (url.contains("unionpay.com") && errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unused")
    public class JsCallbackBridge {

        @JavascriptInterface
        @SuppressWarnings("unused")
        public void my2c2pCallback(final String result) {
            // JavascriptInterface methods run on a WebView background thread, so all view and
            // activity work is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Any page could call the bridge, so the result is used only while the WebView
                    // is showing the terminal URL.
                    if (webView == null || !isTermUrl(webView.getUrl())) {
                        return;
                    }
                    try {
                        progressBar.setVisibility(View.INVISIBLE);
                        loading = false;

                        // The SDK's private key is handed to My2c2pConfig.initPK before the
                        // response is decrypted with this same context.
                        My2c2pConfig.initPK(OTPActivity.this, sdk.privateKey);

                        String responseStream = PaymentCrypto.decryptWithConfig(OTPActivity.this, Base64.decode(result));

                        // A null decryption result sets no result. The finish below then returns
                        // Android's default, a cancel with no data.
                        if (responseStream != null) {
                            Intent intent = new Intent();

                            // The decrypted text is XML with a PaymentResponse root. A null JSON
                            // object means the conversion failed, which yields a 501 failure.
                            JSONObject o = ValidationUtils.parseXmlToJson(responseStream, "PaymentResponse");
                            My2c2pResponse response;
                            if (o != null) {
                                Gson gson = new GsonBuilder().create();
                                response = gson.fromJson(o.toString(), My2c2pResponse.class);
                                // The undecrypted Base64 string is kept on the response as its raw
                                // form.
                                response.setRaw(result);
                                String hashValue = null;
                                // The hash is computed only when a secret key is set. Merchant id,
                                // transaction reference and amount are concatenated and hashed
                                // with that key; for example, M1, T9 and 100 give M1T9100.
                                if (ValidationUtils.isNotEmpty(sdk.secretKey)) {
                                    String hashData = response.getMerchantID() + response.getTranRef() + response.getAmount();
                                    hashValue = ValidationUtils.createPaymentHash(hashData, sdk.secretKey);
                                }
                                if (hashValue != null) {
                                    // Only codes 00, 000, 001 and 32 are verified. A hash mismatch
                                    // replaces the whole response with a 301 failure, so the
                                    // original fields are dropped.
                                    if ((response.getRespCode().equals("00") || response.getRespCode().equals("000") || response.getRespCode().equals("001") || response.getRespCode().equals("32")) && !response.getHashValue().equalsIgnoreCase(hashValue)) {
                                        response = new My2c2pResponse();
                                        response.setStatus("F");
                                        response.setFailReason("HashValue does not match");
                                        response.setRespCode("301");
                                    }
                                }
                            } else {
                                response = new My2c2pResponse();
                                response.setStatus("F");
                                response.setFailReason("Exception thrown while convert XML to JSON");
                                response.setRespCode("501");
                            }

                            intent.putExtra("Response", response);
                            setResult(RESULT_OK, intent);
                        }

                        finish();
                        // Returning here skips the second finish() below, which serves only the
                        // exception paths.
                        return;

                    } catch (InvalidKeyException2 e) {
                        e.printStackTrace();
                        Intent intent = new Intent();
                        My2c2pResponse response = new My2c2pResponse();
                        response.setStatus("F");
                        response.setFailReason(e.getMessage());
                        response.setRespCode("501");
                        intent.putExtra("Response", response);
                        setResult(RESULT_OK, intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Intent intent = new Intent();
                        My2c2pResponse response = new My2c2pResponse();
                        response.setStatus("F");
                        response.setRespCode("501");
                        response.setFailReason("parsing error");
                        intent.putExtra("Response", response);
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                }
            });
        }
    }

    /**
     * Builds the cancel-button result. By default it reports status C, code 301 and
     * RESULT_CANCELED, with only those three fields set. On the ONE_TWO_THREE channel, after a
     * slip or pay-with-123 page or when the channel code is WEBPAY, it returns a fuller response
     * instead. WEBPAY gives status and code 003, payment channel 003, the cancel reason and
     * RESULT_CANCELED. Any other code gives 001, "success (pending)", payment channel 002 and
     * RESULT_OK.
     */
    private void finishWithPaymentResult() {
        Intent intent = new Intent();

        String status = "C";
        String respCode = "301";
        String failReason = "The transaction is canceled";
        int result = RESULT_CANCELED;

        if (sdk.paymentChannel.equals(My2c2pSDK.PaymentChannel.ONE_TWO_THREE) &&
                (payWith123Page || genericSlipPage || paySlipPage || sdk.channelCode.equalsIgnoreCase("WEBPAY"))) {

            status = sdk.channelCode.equalsIgnoreCase("WEBPAY") ? "003" : "001";
            respCode = status;
            failReason = status.equals("001") ? "success (pending)" : failReason;

            My2c2pResponse paymentResponse = new My2c2pResponse();
            paymentResponse.setVersion(sdk.version);
            paymentResponse.setStatus(status);
            paymentResponse.setRespCode(respCode);
            paymentResponse.setFailReason(failReason);
            paymentResponse.setMerchantId(sdk.merchantID);
            paymentResponse.setSubMerchantId(sdk.subMerchantID);
            // The amount is formatted from the SDK's currency code and amount before it is
            // returned.
            paymentResponse.setAmount(ValidationUtils.formatAmount(sdk.currencyCode, sdk.amount));
            paymentResponse.setUniqueTransactionCode(sdk.uniqueTransactionCode);

            paymentResponse.setPaymentChannel(sdk.channelCode.equalsIgnoreCase("WEBPAY") ?
                    "003" :
                    "002");

            intent.putExtra("Response", paymentResponse);
            result = sdk.channelCode.equalsIgnoreCase("WEBPAY") ? RESULT_CANCELED : RESULT_OK;
        } else {
            My2c2pResponse paymentResponse = new My2c2pResponse();
            paymentResponse.setStatus(status);
            paymentResponse.setRespCode(respCode);
            paymentResponse.setFailReason(failReason);

            intent.putExtra("Response", paymentResponse);
        }

        setResult(result, intent);
        finish();
    }

    /**
     * Navigation callbacks that keep the progress bar and cancel button in step with the page and
     * detect when the terminal page has loaded.
     */
    public class PaymentWebViewClient extends WebViewClient {
        /**
         * Runs 62 s (62 * 1000 ms) after a page starts, and reveals the cancel button only if a
         * load or a result is still pending at that point.
         */
        public Runnable timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                if (resultPending && cancelButton != null) {
                    cancelButton.setVisibility(View.VISIBLE);
                }
            }
        };

        /**
         * True from onPageStarted until onPageFinished. It is set true again on result pages, so a
         * pending timeout can still show the button.
         */
        public boolean resultPending;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            resultPending = true;
            try {
                if (cancelButton != null) {

                    // A timeout is posted on every page start, and removeCallbacks in
                    // onPageFinished clears all queued copies, but only for non-result pages.
                    cancelButton.postDelayed(timeoutRunnable, 62 * 1000);

                    // For ONE_TWO_THREE the button stays visible during loading unless the channel
                    // code is exactly WEBPAY. For every other channel it is hidden until the page
                    // finishes.
                    if (sdk.paymentChannel.equals(My2c2pSDK.PaymentChannel.ONE_TWO_THREE)) {
                        if (sdk.channelCode.equals("WEBPAY")) {
                            cancelButton.setVisibility(View.GONE);
                        }
                    } else {
                        cancelButton.setVisibility(View.GONE);
                    }
                }

                // The bar is looked up again if the field is null, and shown only when it is not
                // already marked as loading.
                if (!loading) {
                    if (progressBar == null) {
                        progressBar = findViewById(R.id.pb_loading);
                    }
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    loading = true;
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            resultPending = false;

            // The query string is dropped only for terminal-URL matching; the page-type patterns
            // below test the full URL.
            String initResultUrl = url;
            if (url.indexOf("?") != (-1)) {
                initResultUrl = url.substring(0, url.indexOf("?"));
            }

            try {
                // Each pattern must match the whole URL over https. For example, a URL ending in
                // /payment/pay/slip?x=1 leaves paySlipPage false, because that pattern allows
                // nothing after slip.
                payWith123Page = Pattern.compile("(?i)^https://([a-zA-Z0-9.]+)/payment/paywith123process.aspx([?a-zA-Z0-9=&]*)", Pattern.CASE_INSENSITIVE).matcher(url).matches();
                genericSlipPage = Pattern.compile("(?i)^https://([a-zA-Z0-9.:]+)/PaymentMerchant/PaymentSlip/Generic/([?a-zA-Z0-9=&/]+)", Pattern.CASE_INSENSITIVE).matcher(url).matches();
                paySlipPage = Pattern.compile("(?i)^https://([a-zA-Z0-9./]+)/payment/pay/slip", Pattern.CASE_INSENSITIVE).matcher(url).matches();
                resultPage = Pattern.compile("(?i)^https://([a-zA-Z0-9.]+)/payment/result([?a-zA-Z0-9=&.]*)\\?response=([?a-zA-Z0-9=&]+)", Pattern.CASE_INSENSITIVE).matcher(url).matches();
                webPaymentResultPage = Pattern.compile("(?i)^https://([a-zA-Z0-9.]+)/PaymentMerchant/webpayment/result/\\?paymentCode=([?a-zA-Z0-9=&]+)", Pattern.CASE_INSENSITIVE).matcher(url).matches();
            } catch (Exception e) {
            }

            try {
                if (cancelButton != null && timeoutRunnable != null) {
                    // On result pages the button stays hidden and resultPending is set again, so
                    // an earlier timeout can still reveal it. Other pages show the button at once
                    // and cancel the timeout.
                    if (resultPage || webPaymentResultPage) {
                        resultPending = true;
                        cancelButton.setVisibility(View.GONE);
                    } else {
                        cancelButton.setVisibility(View.VISIBLE);
                        cancelButton.removeCallbacks(timeoutRunnable);
                    }
                }

                // The button reads Close on result, slip and pay-with-123 pages and whenever the
                // channel code is WEBPAY, and Cancel elsewhere.
                if (resultPage || webPaymentResultPage || paySlipPage || payWith123Page || genericSlipPage || sdk.channelCode.equals("WEBPAY")) {
                    cancelButton.setText(getResources().getString(R.string.my2c2pSDK_close));
                } else {
                    cancelButton.setText(getResources().getString(R.string.my2c2pSDK_btn_cancel));
                }

                if (loading) {
                    if (progressBar == null) {
                        progressBar = findViewById(R.id.pb_loading);
                    }
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    loading = false;
                }

                // Repeats the isTermUrl test inline so the script can be injected. The ids cut
                // from both regex matches must be equal; if neither URL matches, the scheme-free
                // URLs must be equal. A regex exception falls back to the scheme-free comparison.
                if (termUrl != null && termUrlRegex != null) {
                    try {
                        String termUrlId = "";
                        String initResultUrlId = "";

                        Pattern pattern = Pattern.compile(termUrlRegex);
                        Matcher termUrlMatcher = pattern.matcher(termUrl);
                        if (termUrlMatcher.find() && (termUrlMatcher.groupCount() > 1)) {
                            StringBuilder termUrlBuilder = new StringBuilder(termUrlMatcher.group(0));
                            termUrlBuilder.replace(termUrlMatcher.start(1), termUrlMatcher.end(1), "");
                            termUrlId = termUrlBuilder.toString();
                        }
                        Matcher initResultUrlMatcher = pattern.matcher(initResultUrl);
                        if (initResultUrlMatcher.find() && (initResultUrlMatcher.groupCount() > 1)) {
                            StringBuilder initResultUrlBuilder = new StringBuilder(initResultUrlMatcher.group(0));
                            initResultUrlBuilder.replace(initResultUrlMatcher.start(1), initResultUrlMatcher.end(1), "");
                            initResultUrlId = initResultUrlBuilder.toString();
                        }

                        if (!termUrlId.isEmpty() && !initResultUrlId.isEmpty() && termUrlId.equalsIgnoreCase(initResultUrlId)) {
                            if (cancelButton != null) {
                                cancelButton.setVisibility(View.GONE);
                            }

                            // The injected script reads the value of the element with id
                            // paymentResponse and passes it to JsCallbackBridge.my2c2pCallback,
                            // which handles the result.
                            view.loadUrl("javascript:( function () { " +
                                    "var resultSrc = document.getElementById(\"paymentResponse\").value; " +
                                    "window.HTMLOUT.my2c2pCallback(resultSrc); " +
                                    "} ) ()");
                        }

                        if (termUrlId.isEmpty() && (initResultUrlId.isEmpty())) {
                            if (termUrl.replaceAll("(https:|http:)", "").equalsIgnoreCase(initResultUrl.replaceAll("(https:|http:)", ""))) {
                                if (cancelButton != null) {
                                    cancelButton.setVisibility(View.GONE);
                                }
                                view.loadUrl("javascript:( function () { " +
                                        "var resultSrc = document.getElementById(\"paymentResponse\").value; " +
                                        "window.HTMLOUT.my2c2pCallback(resultSrc); " +
                                        "} ) ()");
                            }
                        }
                    } catch (Exception e) {
                        if (termUrl.replaceAll("(https:|http:)", "").equalsIgnoreCase(initResultUrl.replaceAll("(https:|http:)", ""))) {
                            if (cancelButton != null) {
                                cancelButton.setVisibility(View.GONE);
                            }
                            view.loadUrl("javascript:( function () { " +
                                    "var resultSrc = document.getElementById(\"paymentResponse\").value; " +
                                    "window.HTMLOUT.my2c2pCallback(resultSrc); " +
                                    "} ) ()");
                        }
                    }
                }
            } catch (Exception e) {
                if (cancelButton != null) {
                    cancelButton.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Older error callback, which receives the failing URL. A fatal error ends the activity
         * with code 500 and RESULT_OK, using the description plus " , Please try again." or a
         * default message.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (isFatalLoadError(failingUrl, errorCode)) {
                loading = false;
                progressBar.setVisibility(View.INVISIBLE);

                Intent intent = new Intent();

                My2c2pResponse response = new My2c2pResponse();
                response.setStatus("F");
                response.setFailReason(
                        (description != null && !description.isEmpty()) ? description + " , Please try again." : "Couldn't connect to server, Please try again.");
                response.setRespCode("500");
                intent.putExtra("Response", response);

                setResult(RESULT_OK, intent);

                finish();
            } else {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        /**
         * Returning true stops the WebView from loading the URL itself, and URLs starting with
         * alipays are dropped that way. On the ALIPAY channel every URL goes to
         * PayTask.payInterceptorWithUrl. When it intercepts, the return URL is later loaded on the
         * UI thread, where WebView calls must run; otherwise the URL is loaded directly. Other
         * channels keep the default handling.
         */
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            if (url != null && url.startsWith("alipays")) {
                return true;
            }
            if (url != null && sdk.paymentChannel.equals(My2c2pSDK.PaymentChannel.ALIPAY)) {
                PayTask pay = new PayTask(OTPActivity.this);
                boolean isIntercepted = pay.payInterceptorWithUrl(url, true, new H5PayCallback() {
                    @Override
                    public void onPayResult(final H5PayResultModel payResult) {
                        final String resultUrl = payResult.getReturnUrl();
                        if (!TextUtils.isEmpty(resultUrl)) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    view.loadUrl(resultUrl);
                                }
                            });
                        }
                    }
                });
                if (!isIntercepted) {
                    view.loadUrl(url);
                }
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }

    /**
     * Result for setup failures: status F, code 501 and the given message, returned with
     * RESULT_OK.
     */
    private void finishWithError(String message) {
        Intent intent = new Intent();

        My2c2pResponse response = new My2c2pResponse();
        response.setStatus("F");
        response.setRespCode("501");
        response.setFailReason(message);
        intent.putExtra("Response", response);

        setResult(RESULT_OK, intent);
        finish();
    }
}
