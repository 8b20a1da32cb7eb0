/*
 * Finds each of the twelve views that ArticleActivity marks with @BindView inside source and
 * stores it in the matching public field of the target. findRequiredViewAsType throws at the first
 * id that is missing or that holds a view of another type, and it names the quoted field in its
 * message. Fields looked up before that point stay set.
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

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.navigation.NavigationView;
import com.braveza.R;
import com.braveza.components.EmptyLoadingViewPod;
import com.braveza.components.SmartRecyclerView;

public class ArticleActivity_ViewBinding implements Unbinder {
  /**
   * Two ids differ from their field names: filterView fills selectedFilterView and
   * selectedFilterChipRv fills selectedFilterChipGroup. Renaming either side means editing this
   * lookup too.
   */
  public ArticleActivity_ViewBinding(ArticleActivity target, View source) {

    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.navBtn = Utils.findRequiredViewAsType(source, R.id.navBtn, "field 'navBtn'", ImageButton.class);
    target.filterBtn = Utils.findRequiredViewAsType(source, R.id.filterBtn, "field 'filterBtn'", ImageButton.class);
    target.newsRv = Utils.findRequiredViewAsType(source, R.id.newsRv, "field 'newsRv'", SmartRecyclerView.class);
    target.selectedFilterView = Utils.findRequiredViewAsType(source, R.id.filterView, "field 'selectedFilterView'", RelativeLayout.class);
    target.clearFilterViewBtn = Utils.findRequiredViewAsType(source, R.id.clearFilterViewBtn, "field 'clearFilterViewBtn'", TextView.class);
    target.selectedFilterChipGroup = Utils.findRequiredViewAsType(source, R.id.selectedFilterChipRv, "field 'selectedFilterChipGroup'", ChipGroup.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyLoadingView = Utils.findRequiredViewAsType(source, R.id.emptyView_articles, "field 'emptyLoadingView'", EmptyLoadingViewPod.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.newsRootLayout = Utils.findRequiredViewAsType(source, R.id.newsRootLayout, "field 'newsRootLayout'", CoordinatorLayout.class);

  }

  /**
   * Releases nothing, so the target keeps its view references after this call.
   */
  @Override
  public void unbind() {

  }
}
