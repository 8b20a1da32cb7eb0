package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Toolbar screen that hosts a WebView. Only the cancel button and the WebView are kept in fields.
 */
public abstract class WebViewBindingBase extends ViewDataBinding {


    public final TextView cancelButton;
    public final WebView webView;

    public WebViewBindingBase(Object bindingComponent, View root, int localFieldCount, TextView cancelButton, Toolbar toolbar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.webView = webView;
    }
}
