package app.ui.viewholder;

import android.view.View;

import com.bumptech.glide.Glide;
import com.braveza.R;
import com.braveza.vos.EventVO;

import app.callbacks.TaggedViewsListener;
import app.databinding.EventItemBindingBase;

/**
 * For event items
 *
 */

public class EventViewHolder extends BaseViewHolder {

    public EventItemBindingBase binding;
    public TaggedViewsListener listener;
    public boolean useCustomOptions;

    public EventViewHolder(EventItemBindingBase binding, TaggedViewsListener listener, boolean useCustomOptions) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        this.useCustomOptions = useCustomOptions;
    }

    @Override
    public void bind(Object object) {
        // Bound items must be EventVO, or this cast throws ClassCastException.
        EventVO event = (EventVO) object;

        // useCustomOptions is fixed at construction. It chooses between the rounded
        // placeholderOptions and transformedOptions from the base class.
        if (useCustomOptions) {
            Glide.with(binding.imageView)
                    .load(R.drawable.banner_demo)
                    .apply(placeholderOptions)
                    .into(binding.imageView);
        } else {
            Glide.with(binding.imageView)
                    .load(R.drawable.banner_demo)
                    .apply(transformedOptions)
                    .into(binding.imageView);
        }
    }

    @Override
    public void onClick(View view) {
        // The listener always receives the id "1", whatever event was bound.
        listener.onTaggedViews("1", binding.imageView, binding.nameView, binding.dateView, binding.tagView);
    }

}
