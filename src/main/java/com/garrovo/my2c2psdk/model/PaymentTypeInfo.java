/*
 * Describes one payment method as listed to the shopper: its icon, title, the fragment to open,
 * and whether that fragment has its own payment layout. MerchantPaymentOption fills these fields,
 * setting the icon through the resource-based setter.
 */
package com.garrovo.my2c2psdk.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PaymentTypeInfo {
    public Drawable mPaymentTypeIcon;
    public String mPaymentTypeTitle;
    public Fragment mFragment;
    /**
     * Defaults to false; entries that never call the setter, such as Samsung Pay in
     * MerchantPaymentOption, keep it.
     */
    public boolean mContainPaymentLayout = false;


    public PaymentTypeInfo() {
        super();
    }


    public Fragment getFragment() {
        return mFragment;
    }

    public void setFragment(Fragment mFragment) {
        this.mFragment = mFragment;
    }

    public Drawable getPaymentTypeIcon() {
        return mPaymentTypeIcon;
    }

    public void setPaymentTypeIcon(Drawable paymentTypeIcon) {
        this.mPaymentTypeIcon = paymentTypeIcon;
    }

    /**
     * Loads the primary drawable and, only if that lookup throws, the compat drawable instead. An
     * exception from the fallback propagates to the caller.
     */
    public void setPaymentTypeIcon(Context context, int drawableResId, int drawableResIdCompat) {
        try {
            this.mPaymentTypeIcon = ContextCompat.getDrawable(context, drawableResId);
        } catch (Exception e) {
            this.mPaymentTypeIcon = ContextCompat.getDrawable(context, drawableResIdCompat);
        }
    }

    public String getPaymentTypeTitle() {
        return mPaymentTypeTitle;
    }

    public void setPaymentTypeTitle(String paymentTypeTitle) {
        this.mPaymentTypeTitle = paymentTypeTitle;
    }

    public boolean getContainPaymentLayout() {
        return mContainPaymentLayout;
    }

    public void setContainPaymentLayout(boolean mContainPaymentLayout) {
        this.mContainPaymentLayout = mContainPaymentLayout;
    }
}
