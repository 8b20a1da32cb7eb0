/*
 * Feeds a RecyclerView a mixed list of activity entries and loader placeholders. getItemViewType
 * maps each item's class to a layout resource id, and onCreateViewHolder inflates that same id, so
 * the view type also names the layout to use. Activity cards get a data-bound holder that carries
 * the listener, loader rows get a plain holder, and the base adapter does the binding.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.braveza.R;
import com.braveza.vos.ActivityVO;
import com.braveza.vos.articles.NewsLoaderVO;

import app.callbacks.NamedViewsListener;
import app.databinding.ActivityItemBindingBase;
import app.ui.viewholder.BannerViewHolder;
import app.ui.viewholder.BaseViewHolder;
import app.ui.viewholder.GenericViewHolder;

public class ActivityAdapter extends BaseAdapter2<BaseViewHolder, Object> {
    /**
     * Passed to each BannerViewHolder created for an activity card.
     */
    public NamedViewsListener listener;

    public ActivityAdapter(Context context, NamedViewsListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if (viewType == R.layout.cardview_activities) {
            ActivityItemBindingBase mBinding = DataBindingUtil.inflate(inflater, viewType, parent, false);
            holder = new BannerViewHolder(mBinding, listener);
        } else {
            View view = inflater.inflate(viewType, parent, false);
            holder = new GenericViewHolder(view);
        }


        return holder;
    }


    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Any item that is neither a NewsLoaderVO nor an ActivityVO throws here, so callers may
        // add only those two kinds.
        if (items.get(position) instanceof NewsLoaderVO) {
            viewType = R.layout.cardview_loader;
        } else if (items.get(position) instanceof ActivityVO) {
            viewType = R.layout.cardview_activities;
        } else throw new RuntimeException("INVALID viewtype");
        return viewType;
    }
}
