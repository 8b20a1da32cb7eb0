/*
 * Reacts to the home banner pager: each page selection updates the indicator, records the page in
 * the static HomeActivity.bannerIndex, and restarts the auto-scroll timer.
 */
package app.home.pager;

import android.annotation.SuppressLint;

import androidx.viewpager.widget.ViewPager;

import com.braveza.activities.drawerActivities.HomeActivity;

public class HomePageListener implements ViewPager.OnPageChangeListener {

    public final HomeActivity.AutoScrollTask slideRunnable;
    public final HomeActivity homeActivity;

    public HomePageListener(HomeActivity activity, HomeActivity.AutoScrollTask slideRunnable) {
        this.homeActivity = activity;
        this.slideRunnable = slideRunnable;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    @SuppressLint("SyntheticAccessor")
    @Override
    public void onPageSelected(int position) {
        homeActivity.indicator.setSelection(position);
        HomeActivity.bannerIndex = position;
        homeActivity.bannerHandler.removeCallbacks(slideRunnable);
        // Clearing everything pending on bannerHandler before reposting leaves only one
        // slideRunnable queued, which runs after 3000 milliseconds unless another selection resets
        // it.
        homeActivity.bannerHandler.removeCallbacksAndMessages(null);
        homeActivity.bannerHandler.postDelayed(slideRunnable, 3000);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
