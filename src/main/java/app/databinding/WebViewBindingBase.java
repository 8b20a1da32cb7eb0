package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Toolbar screen that hosts a WebView. Only the title view and the WebView are kept in fields.
 */
public abstract class WebViewBindingBase extends ViewDataBinding {


    public final TextView titleView;
    public final WebView webView;

    public WebViewBindingBase(Object bindingComponent, View root, int localFieldCount, TextView titleView, Toolbar toolbar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.webView = webView;
    }
}
