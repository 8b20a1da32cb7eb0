/*
 * Shows tutorials and loader placeholders in a RecyclerView. getItemViewType splits TutorialVO
 * items by isVideo into a video type and a text type, and onCreateViewHolder picks the holder, and
 * for videos the layout, according to useV2Layout. Each tutorial holder receives the same
 * listener.
 */
package app.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.braveza.R;
import com.braveza.vos.TutorialVO;
import com.braveza.vos.articles.NewsLoaderVO;

import app.callbacks.PairedViewsListener;
import app.databinding.ActivityItemBindingBase;
import app.databinding.TutorialItemBaseBinding;
import app.databinding.VideoItemBaseBinding;
import app.ui.viewholder.BaseViewHolder;
import app.ui.viewholder.GenericViewHolder;
import app.ui.viewholder.TutorialAltViewHolder;
import app.ui.viewholder.TutorialDetailViewHolder;
import app.ui.viewholder.TutorialViewHolder;

public class TutorialAdapter extends BaseAdapter2<BaseViewHolder, Object> {
    public PairedViewsListener listener;
    /**
     * Fixed at construction; it changes how video tutorials are inflated but not their view type,
     * so one adapter never mixes both video layouts.
     */
    public boolean useV2Layout;

    public TutorialAdapter(Context context, PairedViewsListener listener, boolean useV2Layout) {
        super(context);
        this.listener = listener;
        this.useV2Layout = useV2Layout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if (viewType == R.layout.cardview_tutorial_video) {
            if (useV2Layout) {
                // The view type stays cardview_tutorial_video, but this branch inflates the v2
                // layout instead, so here the view type is not the layout actually inflated.
                TutorialItemBaseBinding mBinding = DataBindingUtil.inflate(inflater , R.layout.cardview_tutorial_video_v2,parent,false);
                 holder = new TutorialAltViewHolder(mBinding, listener);
            }else {
                VideoItemBaseBinding mBinding = DataBindingUtil.inflate(inflater, viewType, parent, false);
                holder = new TutorialDetailViewHolder(mBinding, listener);
            }

        }else if (viewType == R.layout.cardview_activities){
            // Non-video tutorials reuse the activity card layout and its binding class, wrapped in
            // a tutorial holder.
            ActivityItemBindingBase mBinding = DataBindingUtil.inflate(inflater, viewType, parent, false);
            holder =new TutorialViewHolder(mBinding, listener);

        } else {
            holder = new GenericViewHolder(inflater.inflate(viewType, parent, false));
        }

        return holder;
    }


    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (items.get(position) instanceof TutorialVO) {
            if (((TutorialVO)items.get(position)).isVideo())
                viewType = R.layout.cardview_tutorial_video;
            else viewType = R.layout.cardview_activities;
        } else if (items.get(position) instanceof NewsLoaderVO) {
            // Loader items get the loader row, like the sibling adapters.
            viewType = R.layout.cardview_loader;
        }else throw new RuntimeException("Invalid ViewType");
        return viewType;
    }
}
