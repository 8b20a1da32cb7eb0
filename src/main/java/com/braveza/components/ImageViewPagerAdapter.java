/*
 * Supplies one ViewPager page per banner, each an inflated image layout whose ImageView shows the
 * banner photo through Glide. getCount reads the list directly, so setBanners must run before the
 * pager asks for a count. instantiateItem inflates, binds, loads and attaches a page, and
 * destroyItem detaches it. The page view itself is the key object, which isViewFromObject compares
 * by identity.
 */
package com.braveza.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.braveza.R;
import com.braveza.vos.home.BannerVO;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ImageViewPagerAdapter extends PagerAdapter {

    public List<BannerVO> banners;
    public LayoutInflater inflater;
    public ViewPager viewPager;
    public ImageView adImageView;

    /**
     * Only the inflater is kept, and it comes from the application context.
     */
    public ImageViewPagerAdapter(Context context) {
        inflater = (LayoutInflater) context.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View root = inflater.inflate(R.layout.layout_image_view, container, false);
        // adImageView is overwritten for each page, so afterwards it refers to the most recently
        // created page, not to any fixed position.
        ButterKnife.bind(this, root);
        // With no banners the page is inflated but never added to the container, though it is
        // still returned as the key.
        if (banners != null && !banners.isEmpty()) {
            try {
                // Load the banner photo as the request's model
                RequestBuilder<Bitmap> request = Glide.with(adImageView).asBitmap();
                request = request.load(banners.get(position).getPhoto());
                request.apply(RequestOptions.centerCropTransform().format(DecodeFormat.PREFER_RGB_565).placeholder(R.drawable.dummy_photo_square)
                                .error(R.drawable.dummy_photo_square)).into(adImageView);
            } catch (NullPointerException npe) {
                // Fall back to the placeholder drawable
                Glide.with(adImageView).asBitmap()
                        .load(R.drawable.dummy_photo_square).apply(RequestOptions.centerCropTransform().format(DecodeFormat.PREFER_RGB_565)
                        .placeholder(R.drawable.dummy_photo_square).error(R.drawable.dummy_photo_square)).into(adImageView);
            }
            viewPager = (ViewPager) container;
            viewPager.addView(root);
        }
        return root;
    }

    public void setBanners(List<BannerVO> banners) {
        this.banners = banners;
    }
}
