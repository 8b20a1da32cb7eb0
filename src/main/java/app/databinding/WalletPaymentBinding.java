/*
 * Binds the wallet payment layout, which has no binding expressions. The constructor maps the
 * root, the toolbar, the cancel button and the web view, passes the last three to the base class
 * and marks the bindings pending. executeBindings only clears the dirty flag and writes to no
 * view. hasPendingBindings therefore reports true from the constructor's invalidateAll until the
 * first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.braveza.R;

public class WalletPaymentBinding extends WebViewBindingBase {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Gives the three views that have ids slots 1 to 3; slot 0 is the root layout.
        VIEWS_WITH_IDS.put(R.id.toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.cancelBtn, 2);
        VIEWS_WITH_IDS.put(R.id.walletPaymentWebView, 3);
    }

    private static Object[] mapBindings(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots in all: the root and the three views placed above.
        return ViewDataBinding.mapBindings(bindingComponent, root, 4, VIEWS_WITH_IDS);
    }

    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public WalletPaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root));
    }

    private WalletPaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (Toolbar) bindings[1], (WebView) bindings[3]);
        // The root layout is kept in this class and is not passed to the base class.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clears the pending state under the lock; there is nothing to write to the views.
        synchronized(this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings() report pending work until the next executeBindings() clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
