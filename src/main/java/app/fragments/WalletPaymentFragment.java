/*
 * Shows a payment page in a WebView and follows its navigation to learn how the payment ended. The
 * host must be a PaymentActivity, which supplies the view model, the payment form with its URLs,
 * and the loading, error and cancel handling. postPaymentUrl starts the flow by posting to the
 * form's URL. The WebViewClient then fetches the order's status when the page reaches the form's
 * first result URL, and cancels on a fixed cancel URL.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.braveza.R;
import com.braveza.activities.PaymentActivity;

import app.databinding.WebViewBindingBase;
import app.home.viewmodels.BaseViewModel;
import app.home.viewmodels.PaymentViewModel;
import app.utils.Logger;

public class WalletPaymentFragment extends BaseFragment {

    /**
     * Set in onCreateView; postPaymentUrl and the WebView callbacks need it.
     */
    public WebViewBindingBase binding;

    @Override
    public BaseViewModel createViewModel() {
        // The activity's presenter serves as this fragment's view model and is cast to
        // PaymentViewModel to fetch the payment status.
        return ((PaymentActivity)activity).getPresenter();
    }

    /**
     * Shows the loading dialog first. With a form it posts to the form's URL; otherwise the
     * activity shows a failure message and the unexpected-error dialog.
     */
    public void postPaymentUrl() {
        String message = "uRL : " + (((PaymentActivity)activity).getForm() != null ? ((PaymentActivity)activity).getForm().getURL() : null);
        ((PaymentActivity)activity).showLoadingDialog();
        if(((PaymentActivity)activity).getForm() != null) {
            binding.webView.postUrl(((PaymentActivity)activity).getForm().getURL(), null);
        } else {
            ((PaymentActivity)activity).showPaymentError(getString(R.string.error_msg_wallet_payment_failed_due_to_a_reason));
            ((PaymentActivity)activity).showUnexpectedErrorDialog();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (WebViewBindingBase) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_wallet_payment, container, false);
        return binding.getRoot();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.cancelButton.setOnClickListener((v) -> {
            ((PaymentActivity) activity).onPaymentCancelled();
        });
        // createInstance must come before getInstance, which fails if no instance exists.
        CookieSyncManager.createInstance(binding.webView.getContext());
        CookieSyncManager.getInstance().startSync();
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Wide viewport with overview mode fits the page to the view's width.
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Accepting third-party cookies keeps cookies set by other domains during the payment
            // redirects.
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
        }
        binding.webView.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, final String url, Bitmap favicon) {
                String message = "page started with url :  " + url;
                Logger.debug();
                if (url != null) {
                    // Only an exact match with the form's first result URL counts. Loading then
                    // stops so the result page isn't shown, and the view model fetches the order's
                    // status while the activity is flagged to recheck.
                    if (url.equals(((PaymentActivity)activity).getForm().getResultUrl1())) {
                        showToast(binding.getRoot().getContext(), "REDIRECTED", Toast.LENGTH_SHORT);
                        ((PaymentActivity)activity).hideAllFragments();
                        ((PaymentActivity)activity).showLoadingDialog();
                        ((PaymentActivity)activity).setShouldRecheck(true);
                        ((PaymentViewModel)viewModel).fetchPaymentStatus(((PaymentActivity)activity).getForm().getOrderId());
                        view.stopLoading();
                    } else if(url.equals("https://t.2c2p.com/RedirectV3/payment/CancelPayment")) {
                        showToast(binding.getRoot().getContext(), "CANCELLED", Toast.LENGTH_SHORT);
                        ((PaymentActivity) activity).onPaymentCancelled();
                        view.stopLoading();
                    }
                }
                super.onPageStarted(view, url, favicon);
            }

            public void onPageFinished(WebView webView, final String url){
                // Every finished page hides the loading dialog, whatever its URL.
                super.onPageFinished(webView, url);
                ((PaymentActivity)activity).hideLoadingDialog();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This overload also reports failed sub-resources; only a failed page itself shows
                // the error dialog.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && request.isForMainFrame()) {
                    String message = "error recieved from webview : " + error.getDescription() + " : " + error.getErrorCode();
                    Logger.debug();
                    ((PaymentActivity) activity).showErrorDialog();
                }
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {

                String message = "Current Url Loaded in the webview : " + url;
                Logger.debug();
                if (url != null) {
                    view.loadUrl(url);
                    String cookieMessage = "Cookies in webview : " + CookieManager.getInstance().getCookie(((PaymentActivity)activity).getForm().getRequestUrl());
                }
                return true;
            }
        });

    }
}
