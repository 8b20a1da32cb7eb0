/*
 * Shows articles and loader placeholders in a RecyclerView, using layout resource ids as view
 * types that onCreateViewHolder inflates directly. Article cards get a data-bound
 * ArticleViewHolder carrying the listener, and loader rows get a plain holder.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.braveza.R;
import com.braveza.vos.articles.NewsLoaderVO;

import app.callbacks.CategoryListener;
import app.callbacks.IndexedViewsListener;
import app.databinding.ArticleItemBindingBase;
import app.ui.viewholder.ArticleViewHolder;
import app.ui.viewholder.BaseViewHolder;
import app.ui.viewholder.GenericViewHolder;

public class ArticleAdapter extends BaseAdapter2<BaseViewHolder, Object> {
    public IndexedViewsListener listener;
    public ArticleAdapter(Context context, CategoryListener listener) {
        super(context);
        // The listener arrives as a CategoryListener but is cast to IndexedViewsListener, so the
        // object passed must implement both or construction throws ClassCastException.
        this.listener =  (IndexedViewsListener) listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if (viewType == R.layout.cardview_articles) {
            ArticleItemBindingBase mBinding = DataBindingUtil.inflate(inflater, viewType, parent, false);
            holder = new ArticleViewHolder(mBinding, listener);
        } else {
            View view = inflater.inflate(viewType, parent, false);
            holder = new GenericViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Nothing throws here: any item that is not a NewsLoaderVO is laid out as an article card.
        return items.get(position) instanceof NewsLoaderVO
                ? R.layout.cardview_loader
                : R.layout.cardview_articles;
    }
}
