/*
 * Shows job cards and loader placeholders in a RecyclerView, using layout resource ids as view
 * types that onCreateViewHolder inflates directly; job cards get a data-bound JobViewHolder
 * carrying the listener.
 */
package app.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.braveza.R;
import com.braveza.vos.JobsLoaderVO;

import app.callbacks.PositionViewsListener;
import app.databinding.JobCardBindingBase;
import app.ui.viewholder.BaseViewHolder;
import app.ui.viewholder.GenericViewHolder;
import app.ui.viewholder.JobViewHolder;

public class JobsAdapter extends BaseAdapter2<BaseViewHolder, Object> {
    public PositionViewsListener listener;

    public JobsAdapter(Context context, PositionViewsListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if (viewType == R.layout.cardview_jobs_extended) {
            JobCardBindingBase mBinding = DataBindingUtil.inflate(inflater, viewType, parent, false);
            holder = new JobViewHolder(mBinding, listener);
        } else {
            holder = new GenericViewHolder(inflater.inflate(viewType, parent, false));
        }


        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Loaders here are JobsLoaderVO, not the NewsLoaderVO used by the other lists, and every
        // other item, of any class, is shown as an extended job card.
        if (items.get(position) instanceof JobsLoaderVO) {
            viewType = R.layout.cardview_loader;
        } else viewType = R.layout.cardview_jobs_extended;
        return viewType;
    }
}
