/*
 * Shows the home screen's events group as a horizontally scrolling list in the shared group-list
 * layout. One EventAdapter is built in the constructor and refilled on every bind with the event
 * list from an EventResponseVO. bind also hides view-all, sets the title and see-more texts, and
 * routes see-more to the events category through the navigator.
 */
package app.home.sections;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.braveza.R;
import com.braveza.vos.EventResponseVO;

import app.adapters.EventAdapter;
import app.callbacks.CategoryListener;
import app.callbacks.TaggedViewsListener;
import app.databinding.GroupListBaseBinding;
import app.ui.viewholder.BaseViewHolder;

public class EventSection extends BaseViewHolder {
    public EventAdapter adapter;
    public Context context;
    public GroupListBaseBinding binding;
    public TaggedViewsListener navigator;

    public EventSection(GroupListBaseBinding binding, TaggedViewsListener navigator) {
        super(binding.getRoot());
        this.context = binding.getRoot().getContext();
        // The adapter gets the navigator and a true flag once, here, and is reused by every bind.
        this.adapter = new EventAdapter(this.context, navigator, true);
        this.navigator = navigator;
        this.binding = binding;
    }

    @Override
    public void bind(Object data) {
        // Any data that is not an EventResponseVO throws ClassCastException.
        EventResponseVO responseVO = (EventResponseVO) data;
        this.binding.viewAllButton.setVisibility(View.GONE);
        binding.seeMoreButton.setText(this.context.getString(R.string.btn_text_see_more_events));
        this.binding.titleText.setText(this.context.getString(R.string.titile_txt_events));
        // Horizontal list of events
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
        binding.groupList.setLayoutManager(layoutManager);
        binding.groupList.setAdapter(this.adapter);
        this.adapter.updateItems(responseVO.getEventList());
        binding.seeMoreButton.setOnClickListener(v -> {
            navigator.setCategory(CategoryListener.Category.EVENTS);
        });
    }
}
