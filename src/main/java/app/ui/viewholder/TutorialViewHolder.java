/*
 * Shows a tutorial with the same activity item layout that BannerViewHolder uses. It loads a fixed
 * banner drawable with rounded corners, and a click sends constant values plus four views to the
 * PairedViewsListener.
 */
package app.ui.viewholder;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.braveza.R;
import com.braveza.vos.TutorialVO;

import app.databinding.ActivityItemBindingBase;
import app.callbacks.PairedViewsListener;

public class TutorialViewHolder extends BaseViewHolder {

    public ActivityItemBindingBase binding;
    public PairedViewsListener listener;

    public TutorialViewHolder(ActivityItemBindingBase binding, PairedViewsListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    @Override
    public void bind(Object object) {
        // The tutorial is cast but not used; the layout's text views are left as they are.
        TutorialVO tutorial = (TutorialVO) object;

        Glide.with(binding.activityImageView)
                .load(R.drawable.banner_demo)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                .into(binding.activityImageView);
    }

    @Override
    public void onClick(View view) {
        // The id "1" and the label are the same for every row, so the listener cannot tell rows
        // apart by these arguments.
        listener.onPairedViews("1", "video tutorials", binding.activityImageView, binding.activityTitleView, binding.activityTagView, binding.timeView);
    }

}
