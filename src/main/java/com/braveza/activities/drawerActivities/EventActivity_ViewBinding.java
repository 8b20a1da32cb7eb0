/*
 * Finds each of the ten views that EventActivity marks with @BindView inside source and assigns it
 * to the target's public fields. findRequiredViewAsType throws at the first id that is missing or
 * that holds a view of another type, and it names the field in its message.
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
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.braveza.R;
import com.braveza.components.EmptyLoadingViewPod;
import com.braveza.components.SmartRecyclerView;

public class EventActivity_ViewBinding implements Unbinder {
  /**
   * Field names differ from ids in three places: filterView fills filterRootView,
   * selectedFilterChipRv fills filterChipRv, and emptyViewEvents fills emptyLoadingViewPod.
   */
  public EventActivity_ViewBinding(EventActivity target, View source) {

    target.filterRootView = Utils.findRequiredViewAsType(source, R.id.filterView, "field 'filterRootView'", HorizontalScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navBtn = Utils.findRequiredViewAsType(source, R.id.navBtn, "field 'navBtn'", ImageButton.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.eventsRv = Utils.findRequiredViewAsType(source, R.id.eventsRv, "field 'eventsRv'", SmartRecyclerView.class);
    target.filterChipRv = Utils.findRequiredViewAsType(source, R.id.selectedFilterChipRv, "field 'filterChipRv'", ChipGroup.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyLoadingViewPod = Utils.findRequiredViewAsType(source, R.id.emptyViewEvents, "field 'emptyLoadingViewPod'", EmptyLoadingViewPod.class);
    target.mainRootLayout = Utils.findRequiredViewAsType(source, R.id.mainRootLayout, "field 'mainRootLayout'", CoordinatorLayout.class);

  }

  /**
   * Releases nothing, so the bound fields stay set after unbind.
   */
  @Override
  public void unbind() {

  }
}
