/*
 * The SDK check is needed because setDefaultFocusHighlightEnabled exists only from API 26; older
 * devices are left as they are.
 */
package app.core.utils;

import android.os.Build;
import android.view.View;

/**
 * Visual effects of list items.
 */
public class VisibilityHandler {

    /** Turns off the highlight a view draws while it holds the focus (API 26 and up). */
    public static void disable(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            view.setDefaultFocusHighlightEnabled(false);
        }
    }
}
