/*
 * Loops over the varargs, so any number of views, including none, can be set in one call.
 */
package app.core.utils;

import android.view.View;

/**
 * Small helpers for views.
 */
public class ViewHelper {

    /** Makes the views take clicks and focus. */
    public static void setClickableViews(View... views) {
        for (View view : views) {
            view.setClickable(true);
            view.setFocusable(true);
        }
    }
}
