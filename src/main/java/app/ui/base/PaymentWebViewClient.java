/*
 * After the platform handler runs, each WebView resource error is shown to the user as a short
 * toast containing the error's description.
 */
package app.ui.base;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.braveza.activities.WebViewActivity;

public class PaymentWebViewClient extends WebViewClient {
    public final WebViewActivity webActivity;

    public PaymentWebViewClient(WebViewActivity activity) {
        super();
        webActivity  = activity;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // String.valueOf turns a null description into the text "null" rather than throwing.
        String description = String.valueOf(error.getDescription());
        Toast.makeText(webActivity.getApplicationContext(), "Oh no! " + description, Toast.LENGTH_SHORT).show();
    }

}
