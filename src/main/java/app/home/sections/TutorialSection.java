/*
 * Shows the home screen's tutorials group in the shared group-list layout. The constructor builds
 * one TutorialAdapter, and every bind refills it. Each bind hides view-all, sets the title and
 * see-more texts, attaches a vertical list, passes in the tutorial list and routes see-more to the
 * tutorials category.
 */
package app.home.sections;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.braveza.R;
import com.braveza.vos.TutorialResponseVO;

import app.adapters.TutorialAdapter;
import app.callbacks.CategoryListener;
import app.callbacks.PairedViewsListener;
import app.databinding.GroupListBaseBinding;
import app.ui.viewholder.BaseViewHolder;

public class TutorialSection extends BaseViewHolder {
    public TutorialAdapter adapter;
    public Context context;
    public GroupListBaseBinding binding;
    public PairedViewsListener navigator;

    /**
     * useV2Layout only reaches the TutorialAdapter; the section lays itself out the same way
     * either way.
     */
    public TutorialSection(GroupListBaseBinding binding, PairedViewsListener navigator, boolean useV2Layout) {
        super(binding.getRoot());
        this.context = binding.getRoot().getContext();
        this.adapter = new TutorialAdapter(this.context, navigator, useV2Layout);
        this.navigator = navigator;
        this.binding = binding;
    }

    @Override
    public void bind(Object data) {
        // Data of any other type throws ClassCastException here.
        TutorialResponseVO responseVO = (TutorialResponseVO) data;
        binding.viewAllButton.setVisibility(View.GONE);
        binding.seeMoreButton.setText(this.context.getString(R.string.btn_text_see_tutorials));
        binding.titleText.setText(this.context.getString(R.string.titile_txt_tutorials));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.groupList.setLayoutManager(layoutManager);
        binding.groupList.setAdapter(this.adapter);
        this.adapter.updateItems(responseVO.getTutorialList());
        binding.seeMoreButton.setOnClickListener(v -> {
            navigator.setCategory(CategoryListener.Category.TUTORIALS);
        });
    }
}
