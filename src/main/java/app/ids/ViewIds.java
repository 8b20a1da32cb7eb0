/*
 * Supplies view ids; generateId delegates to View.generateViewId and does not read or change the
 * nextId counter.
 */
package app.ids;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewIds {
    public static final AtomicInteger nextId = new AtomicInteger(1);

    public static int generateId() {
        return View.generateViewId();
    }

}
