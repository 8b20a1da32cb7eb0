/*
 * Shows a tutorial in the video item layout with a fixed thumbnail. It keeps the bound TutorialVO
 * so that a click can pass that tutorial's id, the label "video tutorials" and four views to the
 * PairedViewsListener.
 */
package app.ui.viewholder;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.braveza.R;
import com.braveza.vos.TutorialVO;

import app.databinding.VideoItemBaseBinding;
import app.callbacks.PairedViewsListener;

/**
 * For tutorial items
 *
 */

public class TutorialDetailViewHolder extends BaseViewHolder {

    /**
     * This is assigned in bind and read by onClick, so a tap before bind finds it null.
     */
    public TutorialVO tutorial;
    public VideoItemBaseBinding binding;
    public PairedViewsListener listener;

    public TutorialDetailViewHolder(VideoItemBaseBinding binding, PairedViewsListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    @Override
    public void bind(Object object) {
        tutorial = (TutorialVO) object;

        // The corner radius is 20 pixels here, against 30 in the other holders.
        Glide.with(binding.thumbnailImage)
                .load(R.drawable.banner_demo)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .into(binding.thumbnailImage);
    }

    @Override
    public void onClick(View view) {
        listener.onPairedViews(tutorial.getTutorialID(), "video tutorials", binding.thumbnailImage, binding.titleText, binding.authorText, binding.timeText);
    }
}
