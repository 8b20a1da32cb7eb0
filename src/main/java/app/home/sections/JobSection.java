/*
 * Shows the home screen's jobs group. One JobsAdapter is built in the constructor and refilled on
 * every bind with the list from a JobsResponseVO. bind also clears any list animation, sets the
 * see-more text and click route to the jobs category, and adds bottom spacing under the section's
 * root view.
 */
package app.home.sections;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braveza.R;
import com.braveza.vos.home.JobsResponseVO;

import app.adapters.JobsAdapter;
import app.callbacks.CategoryListener;
import app.callbacks.PositionViewsListener;
import app.databinding.GroupListBaseBinding;
import app.ui.viewholder.BaseViewHolder;

public class JobSection extends BaseViewHolder {
    public GroupListBaseBinding binding;
    public JobsAdapter adapter;
    public final PositionViewsListener navigator;

    public JobSection(GroupListBaseBinding binding, PositionViewsListener navigator) {
        super(binding.getRoot());
        this.adapter = new JobsAdapter(binding.getRoot().getContext(), navigator);
        this.binding = binding;
        this.navigator = navigator;
    }

    @Override
    public void bind(Object data) {
        JobsResponseVO responseVO = (JobsResponseVO) data;
        this.binding.viewAllButton.setVisibility(View.GONE);
        this.binding.groupList.setLayoutManager(new LinearLayoutManager(this.binding.getRoot().getContext()));
        this.binding.groupList.setAdapter(this.adapter);
        // Clearing the layout animation makes the job rows appear without one, whatever the list
        // held before.
        this.binding.groupList.setLayoutAnimation(null);
        this.adapter.updateItems(responseVO.getJobsList());
        // setText with a resource id resolves the string itself, so no context lookup is needed
        // here.
        this.binding.seeMoreButton.setText(R.string.btn_text_see_more_jobs);
        binding.seeMoreButton.setOnClickListener((v) -> navigator.setCategory(CategoryListener.Category.JOBS));
        // Add bottom spacing below the jobs section
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) this.binding.getRoot().getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 32);
        binding.getRoot().setLayoutParams(layoutParams);
    }
}
