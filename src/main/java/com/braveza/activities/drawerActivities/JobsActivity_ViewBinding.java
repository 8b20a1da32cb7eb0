/*
 * Looks up the views JobsActivity needs in a given source view by resource id and stores each one,
 * cast to its declared type, in the activity's public fields. After that the activity's lifecycle
 * code can use them.
 */
package com.braveza.activities.drawerActivities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.navigation.NavigationView;
import com.braveza.R;
import com.braveza.components.EmptyLoadingViewPod;
import com.braveza.components.SmartRecyclerView;

public class JobsActivity_ViewBinding implements Unbinder {
  /**
   * Every listed id must exist in the source. Utils.findRequiredViewAsType throws, instead of
   * leaving a field null, when a view is missing or has another type, and it names the quoted
   * field in the error.
   */
  public JobsActivity_ViewBinding(JobsActivity target, View source) {
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navBtn = Utils.findRequiredViewAsType(source, R.id.navBtn, "field 'navBtn'", ImageButton.class);
    target.jobsRv = Utils.findRequiredViewAsType(source, R.id.jobsRv, "field 'jobsRv'", SmartRecyclerView.class);
    target.jobsRootLayout = Utils.findRequiredViewAsType(source, R.id.jobsRootLayout, "field 'jobsRootLayout'", CoordinatorLayout.class);
    // Several ids differ from their field names, for example mainAppBar, filterView,
    // emptyView_jobs and selectedFilterChipRv. Renaming a layout id needs the matching change on
    // its line.
    target.mainAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mainAppBar, "field 'mainAppBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.selectedFilterChipGroup = Utils.findRequiredViewAsType(source, R.id.selectedFilterChipRv, "field 'selectedFilterChipGroup'", ChipGroup.class);
    target.filterRootView = Utils.findRequiredViewAsType(source, R.id.filterView, "field 'filterRootView'", RelativeLayout.class);
    target.emptyLoadingView = Utils.findRequiredViewAsType(source, R.id.emptyView_jobs, "field 'emptyLoadingView'", EmptyLoadingViewPod.class);
    target.filterBtn = Utils.findRequiredViewAsType(source, R.id.filterBtn, "field 'filterBtn'", ImageButton.class);
    target.clearFilterBtn = Utils.findRequiredViewAsType(source, R.id.clearFilterViewBtn, "field 'clearFilterBtn'", TextView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
  }

  /**
   * Does nothing, so the fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }

}
