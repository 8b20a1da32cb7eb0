/*
 * Holds typed references to the views of a details screen with an app bar, a banner pager with a
 * dot indicator and a content area, for a generated subclass to fill. The constructor takes twelve
 * views by position after the three ViewDataBinding arguments and keeps five of them.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rd.PageIndicatorView;

public abstract class ActivityDetailsBaseBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;

    public final ViewPager bannerViewPager;

    public final RelativeLayout contentLayout;

    public final PageIndicatorView dotIndicator;

    public final CoordinatorLayout rootLayout;

    /**
     * Only appBarLayout, bannerViewPager, contentLayout, dotIndicator and rootLayout are stored.
     * The text views, the inner layout, the collapsing toolbar and the empty view are dropped, so
     * code holding this type cannot reach them through it.
     */
    public ActivityDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView activityDetailsAuthorTv, TextView activityDetailsContentTv,
            RelativeLayout activityDetailsLayout, TextView activityDetailsTimeTv,
            TextView activityDetailsTitleTv, AppBarLayout appBarLayout, ViewPager bannerViewPager,
            CollapsingToolbarLayout collapseActionView, RelativeLayout contentLayout,
            PageIndicatorView dotIndicator, View emptyViewActivityDetails,
            CoordinatorLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bannerViewPager = bannerViewPager;
        this.contentLayout = contentLayout;
        this.dotIndicator = dotIndicator;
        this.rootLayout = rootLayout;
    }
}
