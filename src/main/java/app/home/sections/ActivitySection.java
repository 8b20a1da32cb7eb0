/*
 * Shows the home screen's activities group inside the shared group-list layout. The constructor
 * builds one ActivityAdapter from the root view's context and the navigator, and every bind call
 * reuses it. Each bind hides the view-all button, sets the title and see-more texts, attaches a
 * vertical list, passes in the new activity list and points see-more at the activities category.
 */
package app.home.sections;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.braveza.R;
import com.braveza.vos.ActivityResponseVO;

import app.adapters.ActivityAdapter;
import app.callbacks.CategoryListener;
import app.callbacks.NamedViewsListener;
import app.databinding.GroupListBaseBinding;
import app.ui.viewholder.BaseViewHolder;

public class ActivitySection extends BaseViewHolder {
    public GroupListBaseBinding binding;
    public ActivityAdapter adapter;
    public Context context;
    public NamedViewsListener navigator;

    public ActivitySection(GroupListBaseBinding binding, NamedViewsListener navigator) {
        super(binding.getRoot());
        this.context = binding.getRoot().getContext();
        this.adapter = new ActivityAdapter(this.context, navigator);
        this.binding = binding;
        this.navigator = navigator;
    }

    @Override
    public void bind(Object data) {
        // bind expects an ActivityResponseVO; any other object throws ClassCastException here.
        ActivityResponseVO responseVO = (ActivityResponseVO) data;
        this.binding.viewAllButton.setVisibility(View.GONE);
        this.binding.seeMoreButton.setText(this.context.getString(R.string.btn_text_see_more_activities));
        this.binding.titleText.setText(this.context.getString(R.string.titile_txt_activity));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.groupList.setLayoutManager(layoutManager);
        binding.groupList.setAdapter(this.adapter);
        this.adapter.updateItems(responseVO.getActivityList());
        // setOnClickListener replaces the listener from the previous bind, so rebinding never
        // stacks clicks.
        binding.seeMoreButton.setOnClickListener(v -> {
            navigator.setCategory(CategoryListener.Category.ACTIVITIES);
        });
    }
}
