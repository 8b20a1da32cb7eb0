/*
 * Binds an ActivityVO row: it keeps only the activity's id and loads a fixed banner drawable with
 * rounded corners. A click hands that id and four of the row's views to the NamedViewsListener.
 */
package app.ui.viewholder;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.braveza.R;
import com.braveza.vos.ActivityVO;

import app.databinding.ActivityItemBindingBase;
import app.callbacks.NamedViewsListener;

/**
 * For activity items
 *
 */

public class BannerViewHolder extends BaseViewHolder {

    public ActivityItemBindingBase binding;
    public NamedViewsListener listener;
    public String activityId;

    public BannerViewHolder(ActivityItemBindingBase binding, NamedViewsListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    @Override
    public void bind(Object object) {
        ActivityVO activity = (ActivityVO) object;
        // Only the id is read from the activity; no text views are filled in here.
        activityId = activity.getId();

        // The image is always the bundled banner_demo drawable with a 30-pixel corner radius,
        // whatever the activity is.
        Glide.with(binding.activityImageView)
                .load(R.drawable.banner_demo)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                .into(binding.activityImageView);
    }

    @Override
    public void onClick(View view) {
        // activityId is null until bind has run.
        listener.onNamedViews(activityId, binding.activityImageView, binding.activityTitleView, binding.activityTagView, binding.timeView);
    }

}
