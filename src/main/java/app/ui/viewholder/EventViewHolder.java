/*
 * Binds an EventVO into an event row by filling in its title, date and tag and loading a fixed
 * banner drawable. The constructor's flag chooses which of the base class's two Glide option sets
 * is used. A click passes the event's id and views to the TaggedViewsListener.
 */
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
    /**
     * When true, the image uses placeholderOptions (rounded corners and a placeholder); when
     * false, it uses transformedOptions (a center crop only).
     */
    public boolean useCustomOptions;
    /** The bound event's id, which onClick hands on. */
    public String eventId;

    public EventViewHolder(EventItemBindingBase binding, TaggedViewsListener listener, boolean useCustomOptions) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        this.useCustomOptions = useCustomOptions;
    }

    @Override
    public void bind(Object object) {
        // The event's fields are read directly rather than through getters.
        EventVO event = (EventVO) object;
        eventId = event.id;
        binding.nameView.setText(event.title);
        binding.dateView.setText(event.date);
        binding.tagView.setText(event.tag);

        // Both branches load the same banner_demo drawable and differ only in the options applied.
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
        // The listener receives the bound event's id.
        listener.onTaggedViews(eventId, binding.imageView, binding.nameView, binding.dateView, binding.tagView);
    }

}
