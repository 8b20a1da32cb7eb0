/*
 * Shows a tutorial row using the tutorial item layout. The image is a fixed banner drawable with
 * rounded corners, and a click sends constant values plus four views to the PairedViewsListener.
 */
package app.ui.viewholder;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.braveza.R;
import com.braveza.vos.TutorialVO;

import app.databinding.TutorialItemBaseBinding;
import app.callbacks.PairedViewsListener;

public class TutorialAltViewHolder extends BaseViewHolder {

    public TutorialItemBaseBinding binding;
    public PairedViewsListener listener;

    public TutorialAltViewHolder(TutorialItemBaseBinding binding, PairedViewsListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    @Override
    public void bind(Object object) {
        // The cast rejects anything other than a TutorialVO, but none of the tutorial's fields are
        // read.
        TutorialVO tutorial = (TutorialVO) object;

        Glide.with(binding.imageView)
                .load(R.drawable.banner_demo)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                .into(binding.imageView);
    }

    @Override
    public void onClick(View view) {
        // Every row sends the same id "1" and the label "video tutorials", whichever tutorial was
        // bound.
        listener.onPairedViews("1", "video tutorials", binding.imageView, binding.descriptionText, binding.tagText, binding.authorTimeText);
    }

}
