/*
 * Overrides startScroll to drop the caller's duration and always pass PAGE_TURN_MILLIS, so every
 * page turn a ViewPager starts through this scroller lasts one second.
 */
package app.core.utils;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * A ViewPager scroller that turns pages slowly, for the auto-scrolling banners.
 */
public class PagerScroller extends Scroller {

    private static final int PAGE_TURN_MILLIS = 1000;

    public PagerScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, PAGE_TURN_MILLIS);
    }
}
