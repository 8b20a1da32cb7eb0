/*
 * Looks up each view the settings screen needs under the given root and writes it into the
 * matching public field of SettingsActivity. Every lookup is required, so a missing id or a view
 * of another type stops binding with an error that names the field.
 */
package com.braveza.activities.drawerActivities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.google.android.material.navigation.NavigationView;
import com.braveza.R;

import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Field names and ids differ in places: logoutBtn comes from logOutBtn, accountRootLayout from
     * settingsRootLayout and languageChooserBtn from languageBtn. The logout dialog also holds a
     * logOutBtn, but that one is found through the dialog's own view, so the two do not clash.
     */
    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        target.navBtn = Utils.findRequiredViewAsType(source, R.id.navBtn, "field 'navBtn'", ImageButton.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.policyBtn = Utils.findRequiredViewAsType(source, R.id.policyBtn, "field 'policyBtn'", TextView.class);
        target.logoutBtn = Utils.findRequiredViewAsType(source, R.id.logOutBtn, "field 'logoutBtn'", TextView.class);
        target.accountRootLayout = Utils.findRequiredViewAsType(source, R.id.settingsRootLayout, "field 'accountRootLayout'", CoordinatorLayout.class);
        target.languageChooserBtn = Utils.findRequiredViewAsType(source, R.id.languageBtn, "field 'languageChooserBtn'", TextView.class);
        target.resetPasswordBtn = Utils.findRequiredViewAsType(source, R.id.resetPasswordBtn, "field 'resetPasswordBtn'", TextView.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    }

    @Override
    public void unbind() {
    }
}
