/*
 * Shows the home screen's news group in the shared group-list layout. The constructor makes one
 * ArticleAdapter, and every bind reuses it. Each bind sets the texts, a fall-down layout
 * animation, a vertical layout manager and a divider, then hands the news list from an
 * ArticlesResponseVO to the adapter. See-more sends the navigator to the articles category.
 */
package app.home.sections;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.braveza.R;
import com.braveza.vos.home.ArticlesResponseVO;

import app.adapters.ArticleAdapter;
import app.callbacks.CategoryListener;
import app.callbacks.IndexedViewsListener;
import app.databinding.GroupListBaseBinding;
import app.ui.viewholder.BaseViewHolder;
import app.ui.base.BaseActivity;

public class ArticleSection extends BaseViewHolder {
    public ArticleAdapter adapter;
    public IndexedViewsListener navigator;
    public GroupListBaseBinding binding;

    public ArticleSection(GroupListBaseBinding binding, IndexedViewsListener navigator) {
        super(binding.getRoot());
        this.adapter = new ArticleAdapter(binding.getRoot().getContext(), navigator);
        this.navigator = navigator;
        this.binding = binding;
    }

    @Override
    public void bind(Object data) {
        // A data object of any other type throws ClassCastException.
        ArticlesResponseVO responseVO = (ArticlesResponseVO) data;
        this.binding.viewAllButton.setVisibility(View.GONE);
        this.binding.seeMoreButton.setText(this.binding.getRoot().getContext().getString(R.string.btn_text_see_more_news));
        this.binding.titleText.setText(this.binding.getRoot().getContext().getString(R.string.titile_txt_news));
        this.binding.groupList.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this.binding.getRoot().getContext(), R.anim.layout_animation_fall_down));
        this.binding.groupList.setLayoutManager(new LinearLayoutManager(this.binding.getRoot().getContext()));
        this.binding.groupList.setAdapter(this.adapter);
        BaseActivity.addDivider(this.binding.groupList);
        // updateItems runs after the layout manager, adapter and divider are attached, so the list
        // is fully set up when the news items arrive.
        this.adapter.updateItems(responseVO.getNewsList());
        this.binding.seeMoreButton.setOnClickListener((view) -> navigator.setCategory(CategoryListener.Category.ARTICLES));
    }
}
