/*
 * Hands out one shared loader whose loadImage asks Glide to fetch a URL into an ImageView, with
 * the request tied to that view.
 */
package com.garrovo.my2c2psdk.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads a remote image (the merchant logo) into a view through Glide. */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    /**
     * The context is not used; every caller gets the same static instance.
     */
    public static ImageLoader getInstance(Context context) {
        return INSTANCE;
    }

    /** An empty URL leaves the view as it is. */
    public void loadImage(String url, ImageView view) {
        if (ValidationUtils.isNotEmpty(url)) {
            Glide.with(view).load(url).into(view);
        }
    }
}
