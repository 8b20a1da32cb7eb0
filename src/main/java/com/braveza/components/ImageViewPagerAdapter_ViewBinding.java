package com.braveza.components;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.braveza.R;

import f.b.a;

public class ImageViewPagerAdapter_ViewBinding implements Unbinder {

    /**
     * Each bind overwrites adImageView with the image view of the newly inflated page.
     */
    public ImageViewPagerAdapter_ViewBinding(ImageViewPagerAdapter imageViewPagerAdapter, View pagerView) {
        imageViewPagerAdapter.adImageView = a.a(pagerView, R.id.adImageView, "field 'adImageView'", ImageView.class);
    }

}
