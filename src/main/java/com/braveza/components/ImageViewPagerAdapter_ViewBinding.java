/*
 * Binds the adapter's adImageView field to that id inside one inflated page. ButterKnife.bind
 * reaches this constructor for each page the adapter creates.
 */
package com.braveza.components;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.braveza.R;

import butterknife.internal.Utils;

public class ImageViewPagerAdapter_ViewBinding implements Unbinder {

    public ImageViewPagerAdapter_ViewBinding(ImageViewPagerAdapter imageViewPagerAdapter, View pagerView) {
        imageViewPagerAdapter.adImageView = Utils.findRequiredViewAsType(pagerView, R.id.adImageView, "field 'adImageView'", ImageView.class);
    }

    /** Nothing to release: the adapter rebinds its field for every page. */
    @Override
    public void unbind() {
    }

}
