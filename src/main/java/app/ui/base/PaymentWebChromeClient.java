/*
 * Passes page-load progress straight to the platform WebChromeClient, without keeping the activity
 * given to the constructor.
 */
package app.ui.base;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.braveza.activities.WebViewActivity;

public class PaymentWebChromeClient extends WebChromeClient {

    public PaymentWebChromeClient(WebViewActivity activity) {
        super();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }



}
