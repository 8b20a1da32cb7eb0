/*
 * Sends hand-built touch events straight into a view, and calls a refresh listener read by
 * reflection.
 */
package testsupport;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Touch gestures on the app's views, as a finger makes them. */
public final class Gestures {

    private Gestures() {
    }

    /** A slow upward drag over the list, released without a fling: the list comes to rest. */
    public static void swipeUp(View list) {
        long start = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 100, 400, 0));
        // Moves from y 400 to 100 in 20-pixel steps, each event 20 ms later: y 380 at 20 ms and y
        // 100 at 300 ms. Lifting at 1000 ms from the same point leaves no speed for a fling.
        for (int y = 380; y >= 100; y -= 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + 400 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 1000, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** A finished pull-to-refresh: the layout calls the listener the screen set on it. */
    public static void pullToRefresh(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // Reading the layout's private listener lets it be called without a drag gesture on the
        // layout.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
