package app.details.pager;

import android.annotation.SuppressLint;

import androidx.viewpager.widget.ViewPager;

import com.braveza.activities.details.ActivityDetailsActivity;

/**
 * Keeps the page indicator and the shared current page in step with the pager, and restarts the
 * auto-scroll timer on every page change.
 */
public class DetailsPageListener implements ViewPager.OnPageChangeListener {


    public final ActivityDetailsActivity activity;

    public DetailsPageListener(ActivityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @SuppressLint("SyntheticAccessor")
    @Override
    public void onPageSelected(int position) {
        activity.binding.dotIndicator.setSelection(position);
        ActivityDetailsActivity.currentPage = position;
        activity.handler.removeCallbacks(activity.autoScroller);
        // Clearing every pending post on handler before re-posting leaves a single autoScroller
        // queued, so repeated swipes never stack timers.
        activity.handler.removeCallbacksAndMessages(null);
        // restart the automatic paging after a page change
        activity.handler.postDelayed(activity.autoScroller, 3000);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
