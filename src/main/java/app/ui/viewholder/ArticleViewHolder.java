/*
 * Binds an ArticlesVO into an article card: it sets the tag text and the data-binding variable,
 * sizes the card to a square and loads the photo through Glide. It keeps the article's id so that
 * a click can hand it, along with the card's views, to the IndexedViewsListener.
 */
package app.ui.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.braveza.vos.home.ArticlesVO;

import app.ui.base.BaseActivity;
import app.databinding.ArticleItemBindingBase;
import app.callbacks.IndexedViewsListener;

public class ArticleViewHolder extends BaseViewHolder {

    public ArticleItemBindingBase binding;
    public IndexedViewsListener listener;
    /**
     * This is set only by bind, so a click before any bind passes 0.
     */
    public int articleId;

    public ArticleViewHolder(ArticleItemBindingBase binding, IndexedViewsListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    @Override
    public void bind(Object object) {
        // Any object other than an ArticlesVO makes this cast throw a ClassCastException.
        ArticlesVO article = (ArticlesVO) object;
        articleId = article.getId();
        // The tag text is set by hand in addition to the binding variable set below.
        binding.tagView.setText(article.getType());
        binding.setArticle(article);

        // Width and height both take the value that getScaledWidth returns for 0.3f, so the
        // card is always square.
        int cardSize = BaseActivity.getScaledWidth(binding.getRoot().getContext(), 0.3f);
        View cardContainer = binding.cardContainer;
        ViewGroup.LayoutParams params = cardContainer.getLayoutParams();
        params.width = cardSize;
        params.height = cardSize;
        cardContainer.setLayoutParams(params);

        // The base class's placeholderOptions round the corners and show the dummy photo while
        // loading or when loading fails.
        Glide.with(binding.imageView)
                .load(article.getPhoto())
                .apply(placeholderOptions)
                .into(binding.imageView);
    }

    @Override
    public void onClick(View view) {
        // The base constructor registers this holder as the item view's click listener, so tapping
        // anywhere on the row lands here.
        listener.onIndexedViews(articleId, binding.imageView, binding.titleView, binding.tagView,binding.dateView);
    }

}
