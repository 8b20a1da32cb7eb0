/*
 * Shows a banner pager that moves to its next page three seconds after each post and wraps back to
 * the first page. loadContent fills the pager with four placeholder banners, hooks up the dot
 * indicator and page listener, and swaps in a custom scroller by reflection. It then queues the
 * ViewPagerAutoScroller on the activity's handler, and onResume queues it again once an adapter
 * exists. The position and page count are static, so the scroller and every instance of this
 * activity share them.
 */
package com.braveza.activities.details;

import app.di.ApplicationComponent;
import com.braveza.YEAPP;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.braveza.R;
import com.braveza.components.ImageViewPagerAdapter;
import com.braveza.vos.home.BannerVO;

import app.ui.base.BaseActivity;
import app.details.pager.DetailsPageListener;
import app.databinding.ActivityDetailsBaseBinding;
import app.core.utils.PagerScroller;
import app.home.viewmodels.BaseViewModel;
import app.home.viewmodels.EmptyViewModel;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ActivityDetailsActivity extends BaseActivity {

    /**
     * Static because the static scroller class holds no reference to the activity; every instance
     * shares this position.
     */
    public static int currentPage = 0;
    /**
     * The wrap point for the scroller: with the four banners from loadContent, successive runs
     * show pages 1, 2, 3, then 0.
     */
    public static int pageCount = 0;
    // autoScroller instance
    public ViewPagerAutoScroller autoScroller;
    /**
     * Queues autoScroller; each post below is preceded by removeCallbacks, so at most one advance
     * is pending.
     */
    public UiHandler handler = new UiHandler();

    public ActivityDetailsBaseBinding binding;
    public ImageViewPagerAdapter bannerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        ApplicationComponent component = ((YEAPP) getApplicationContext()).getAppComponent();
        viewModelFactory = component.viewModelFactoryProvider.get();
        prefs = component.preferencesProvider.get();
        component.fragmentInjector();
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(ActivityDetailsActivity.this, R.layout.activity_details);

        // Ui settings
        bannerAdapter = new ImageViewPagerAdapter(this);
        // The scroller holds the pager only weakly.
        autoScroller = new ViewPagerAutoScroller(binding.bannerViewPager);
        handleContentState(binding.getRoot(), null,
                binding.appBarLayout, false, true);

    }

    @Override
    public View getMenuButton() {
        return binding.getRoot();
    }

    @Override
    public void loadContent() {
        // Four blank BannerVO entries, so pageCount becomes 4 and the list is never empty.
        List<BannerVO> banners = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            banners.add(new BannerVO());
        }
        if (!banners.isEmpty()) {
            bannerAdapter.setBanners(banners);
            binding.bannerViewPager.setAdapter(bannerAdapter);
            pageCount = banners.size();
            binding.dotIndicator.setViewPager(binding.bannerViewPager);
            // Removing first keeps a repeated loadContent from queueing a second advance.
            handler.removeCallbacks(autoScroller);
            handler.postDelayed(autoScroller, 3000);
            binding.bannerViewPager.setCurrentItem(0);
            binding.bannerViewPager.addOnPageChangeListener(new DetailsPageListener(this));

            // Replaces the pager's scroller through reflection to slow down page transitions
            try {
                Field mScroller;
                // Looks up ViewPager's private field by name; if the field is absent, the catch
                // below leaves the stock scroller in place.
                mScroller = ViewPager.class.getDeclaredField("mScroller");
                mScroller.setAccessible(true);
                PagerScroller scroller = new PagerScroller(ActivityDetailsActivity.this, new DecelerateInterpolator(), true);
                mScroller.set(binding.bannerViewPager, scroller);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        } else {
            binding.dotIndicator.setCount(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStop cancels the pending page advance; it starts again once the pager is filled.
        if (binding.bannerViewPager.getAdapter() != null) {
            // The same remove-then-post pair as loadContent, so resuming never leaves two advances
            // queued.
            handler.removeCallbacks(autoScroller);
            handler.postDelayed(autoScroller, 3000);
        }
    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onErrorActionClicked() {

    }

    public static Intent createIntent(Context context) {
        Intent intent;
        intent = new Intent(context, ActivityDetailsActivity.class);
        return intent;
    }

    @Override
    public BaseViewModel createViewModel() {
        // The view model here is EmptyViewModel, returned through the BaseViewModel type.
        return ViewModelProviders.of(this, viewModelFactory).get(EmptyViewModel.class);
    }

    @Override
    public void logout() {

    }

    /**
     * Moves the banner pager to the next page, wrapping back to the first one.
     */
    public static class ViewPagerAutoScroller implements Runnable {
        /**
         * A queued runnable keeps no strong hold on the pager; get() yields null once it is gone,
         * and run checks for that.
         */
        public WeakReference<ViewPager> pagerRef;

        public ViewPagerAutoScroller(ViewPager pager) {
            pagerRef = new WeakReference<>(pager);
        }

        @Override
        public void run() {
            // Example with pageCount 4: currentPage 3 becomes 4, equals pageCount, and resets to
            // 0.
            currentPage++;
            if (currentPage == pageCount) {
                currentPage = 0;
            }
            // Skips the move once the pager has been collected.
            if (pagerRef.get() != null) {
                pagerRef.get().setCurrentItem(currentPage, true);
            }
        }
    }
}
