/*
 * Fills the view fields of an ActivitiesActivity from a root view. Each field is looked up by its
 * layout id and cast to its declared type through ButterKnife's Utils.findRequiredViewAsType. That
 * call fails when the view is missing or has another type, and its message names the quoted field.
 * unbind has an empty body, so the fields keep their references after it is called.
 */
package com.braveza.activities.drawerActivities;

import com.google.android.material.navigation.NavigationView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.chip.ChipGroup;
import com.braveza.R;
import com.braveza.components.EmptyLoadingViewPod;
import com.braveza.components.SmartRecyclerView;

import butterknife.internal.Utils;

public class ActivitiesActivity_ViewBinding implements Unbinder {
  public ActivitiesActivity_ViewBinding(ActivitiesActivity target, View source) {
    target.filterRootView = Utils.findRequiredViewAsType(source, R.id.filterView, "field 'filterRootView'", HorizontalScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navBtn = Utils.findRequiredViewAsType(source, R.id.navBtn, "field 'navBtn'", ImageButton.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.activitiesRv = Utils.findRequiredViewAsType(source, R.id.activitiesRv, "field 'activitiesRv'", SmartRecyclerView.class);
    target.filterChipRv = Utils.findRequiredViewAsType(source, R.id.selectedFilterChipRv, "field 'filterChipRv'", ChipGroup.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyLoadingViewPod = Utils.findRequiredViewAsType(source, R.id.emptyViewActivities, "field 'emptyLoadingViewPod'", EmptyLoadingViewPod.class);
    target.mainRootLayout = Utils.findRequiredViewAsType(source, R.id.mainRootLayout, "field 'mainRootLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
  }
}
