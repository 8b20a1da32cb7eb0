/*
 * Finds each view the tutorial screen uses under the given root and assigns it to the matching
 * public field of TutorialActivity. Every lookup is required and fails with the field's name if
 * the id is absent or the view has another type.
 */
package com.braveza.activities.drawerActivities;

import com.google.android.material.navigation.NavigationView;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.braveza.R;

import butterknife.internal.Utils;

public class TutorialActivity_ViewBinding implements Unbinder {
    /**
     * Two fields differ from their ids: filterChipRv is a ChipGroup bound to tutorialFilterRv, and
     * mTabLayout comes from tutorialTabLayout. The ids navBtn, nav_view, drawer_layout and toolbar
     * are the same ones the settings binding uses.
     */
    public TutorialActivity_ViewBinding(TutorialActivity target, View source) {
        target.navBtn = Utils.findRequiredViewAsType(source, R.id.navBtn, "field 'navBtn'", ImageButton.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        target.filterChipRv = Utils.findRequiredViewAsType(source, R.id.tutorialFilterRv, "field 'filterChipRv'", ChipGroup.class);
        target.tutorialViewPagerLayout = Utils.findRequiredViewAsType(source, R.id.tutorialViewPagerLayout, "field 'tutorialViewPagerLayout'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tutorialTabLayout, "field 'mTabLayout'", TabLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
    }
}
