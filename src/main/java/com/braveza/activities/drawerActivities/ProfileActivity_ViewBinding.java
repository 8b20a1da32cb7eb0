/*
 * Assigns each view field of ProfileActivity by looking up its id in the given source view.
 * ButterKnife's findRequired helpers throw when a view is missing or has the wrong type. The
 * constructor does all of the work at bind time, and unbind leaves the fields as they are. Most
 * ids match the field names; the exceptions are addressInputLayout, read from
 * userAddressInputLayout, drawer from drawer_layout, navigationView from nav_view and
 * profileImagePickerOverLay from profileImagePickerOverlayLayout.
 */
package com.braveza.activities.drawerActivities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.braveza.R;

public class ProfileActivity_ViewBinding implements Unbinder {
    /**
     * Fills all 19 view fields in a single pass, so any one missing id fails the whole bind.
     */
    public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
        target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", ImageButton.class);
        target.discardBtn = Utils.findRequiredViewAsType(source, R.id.discardBtn, "field 'discardBtn'", ImageButton.class);
        target.editBtn = Utils.findRequiredViewAsType(source, R.id.editBtn, "field 'editBtn'", ImageButton.class);
        target.imageEditSignIv = Utils.findRequiredViewAsType(source, R.id.imageEditSignIv, "field 'imageEditSignIv'", ImageView.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        target.navBtn = Utils.findRequiredViewAsType(source, R.id.navBtn, "field 'navBtn'", ImageButton.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.userNameInputLayout = Utils.findRequiredViewAsType(source, R.id.userNameInputLayout, "field 'userNameInputLayout'", TextInputLayout.class);
        target.profileEditRootLayout = Utils.findRequiredViewAsType(source, R.id.profileEditRootLayout, "field 'profileEditRootLayout'", ConstraintLayout.class);
        target.addressInputLayout = Utils.findRequiredViewAsType(source, R.id.userAddressInputLayout, "field 'addressInputLayout'", TextInputLayout.class);
        target.occupationInputLayout = Utils.findRequiredViewAsType(source, R.id.occupationInputLayout, "field 'occupationInputLayout'", TextInputLayout.class);
        target.phoneNumberInputLayout = Utils.findRequiredViewAsType(source, R.id.phoneNumberInputLayout, "field 'phoneNumberInputLayout'", TextInputLayout.class);
        target.dobInputLayout = Utils.findRequiredViewAsType(source, R.id.dobInputLayout, "field 'dobInputLayout'", TextInputLayout.class);
        target.profileImagePicker = Utils.findRequiredViewAsType(source, R.id.profileImagePicker, "field 'profileImagePicker'", ImageView.class);
        // The overlay is looked up as a plain View, since it is only clicked and enabled, never
        // cast.
        target.profileImagePickerOverLay = Utils.findRequiredView(source, R.id.profileImagePickerOverlayLayout, "field 'profileImagePickerOverLay'");
        target.profileImagePickerLayout = Utils.findRequiredViewAsType(source, R.id.profileImagePickerLayout, "field 'profileImagePickerLayout'", CardView.class);
        target.profileErrorTv = Utils.findRequiredViewAsType(source, R.id.profileErrorTv, "field 'profileErrorTv'", TextView.class);
        target.subscriptionBtn = Utils.findRequiredViewAsType(source, R.id.subscriptionBtn, "field 'subscriptionBtn'", TextView.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    }

    /**
     * Clears nothing, so the activity keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
