/*
 * ButterKnife binding that fills HomeActivity's view fields when onCreate calls ButterKnife.bind.
 * The constructor looks up each view by id in source and casts it to the field's type, so a view
 * missing from the layout or of another type makes the lookup fail. Some fields are bound from ids
 * with different names, such as adViewPager from bannerViewPager and collapsingToolbar from
 * collapseActionView. unbind has an empty body, so the fields keep their views after it is called.
 */
package com.braveza.activities.drawerActivities;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.rd.PageIndicatorView;
import com.braveza.R;
import com.braveza.components.EmptyLoadingViewPod;
import com.braveza.components.SmartRecyclerView;

public class HomeActivity_ViewBinding implements Unbinder {
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    target.navBtn = Utils.findRequiredViewAsType(source, R.id.navBtn, "field 'navBtn'",
      ImageButton.class);
    target.adViewPager = Utils.findRequiredViewAsType(source, R.id.bannerViewPager,
      "field 'adViewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.dotIndicator,
      "field 'indicator'", PageIndicatorView.class);
    target.mainAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mainAppBar,
      "field 'mainAppBarLayout'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapseActionView,
      "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.mainRootLayout = Utils.findRequiredViewAsType(source, R.id.mainRootLayout,
      "field 'mainRootLayout'", CoordinatorLayout.class);
    target.mainRv = Utils.findRequiredViewAsType(source, R.id.mainRv, "field 'mainRv'",
      SmartRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
      Toolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout,
      "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyLoadingView = Utils.findRequiredViewAsType(source, R.id.emptyView_main,
      "field 'emptyLoadingView'", EmptyLoadingViewPod.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'",
      DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view,
      "field 'navigationView'", NavigationView.class);
  }

  @Override
  public void unbind() {
  }
}
