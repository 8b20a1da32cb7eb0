/*
 * Provides the shared base for the list view holders. It makes each holder the click listener of
 * its own item view and offers two Glide option sets for subclasses. Subclasses fill their views
 * in bind and override onClick to notify their listener.
 */
package app.ui.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.braveza.R;

import app.core.utils.VisibilityHandler;

public abstract class BaseViewHolder<W> extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Rounds corners by 30 pixels, shows dummy_photo both while loading and on error, and turns
     * off the fade-in animation.
     */
    public RequestOptions placeholderOptions = RequestOptions
            .bitmapTransform(new RoundedCorners(30))
            .placeholder(R.drawable.dummy_photo)
            .error(R.drawable.dummy_photo)
            .dontAnimate();

    /**
     * Applies only a center crop, with no placeholder and no rounded corners.
     */
    public RequestOptions transformedOptions = new RequestOptions().transform(new MultiTransformation<>(new CenterCrop()));

    public BaseViewHolder(View itemView) {
        super(itemView);
        // Registering here means every subclass receives row taps through its own onClick
        // override, and this empty default ignores them.
        itemView.setOnClickListener(this);
        VisibilityHandler.disable(itemView);
    }

    /**
     * Subclasses extend the raw type, so they implement this as bind(Object) and cast the item
     * themselves.
     */
    public abstract void bind(W item);

    @Override
    public void onClick(View view) {

    }
}
