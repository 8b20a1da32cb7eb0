/*
 * Builds the home screen as a vertical list of sections, one per response object: events,
 * activities, jobs, articles and tutorials. getItemViewType maps each response class to a small
 * integer, and onCreateViewHolder turns that integer into a section holder inflated from the
 * shared group layout. Every listener comes from the context, so whatever creates this adapter
 * must pass a context implementing all five listener interfaces.
 */
package app.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.braveza.R;
import com.braveza.vos.ActivityResponseVO;
import com.braveza.vos.EventResponseVO;
import com.braveza.vos.TutorialResponseVO;
import com.braveza.vos.home.ArticlesResponseVO;
import com.braveza.vos.home.JobsResponseVO;

import app.callbacks.IndexedViewsListener;
import app.callbacks.NamedViewsListener;
import app.callbacks.PairedViewsListener;
import app.callbacks.PositionViewsListener;
import app.callbacks.TaggedViewsListener;
import app.databinding.GroupListBaseBinding;
import app.ui.viewholder.BaseViewHolder;
import app.home.sections.ActivitySection;
import app.home.sections.ArticleSection;
import app.home.sections.EventSection;
import app.home.sections.JobSection;
import app.home.sections.TutorialSection;

public class HomeAdapter extends BaseAdapter2<BaseViewHolder, Object> {

    public PositionViewsListener groupListener;
    public NamedViewsListener activityListener;
    public TaggedViewsListener eventListener;
    public IndexedViewsListener articleListener;
    public PairedViewsListener tutorialListener;
    public HomeAdapter(Context context) {
        super(context);
        // Each cast throws ClassCastException at construction if the context lacks that interface,
        // so a missing interface fails when the adapter is built rather than when a section is
        // created.
        groupListener = (PositionViewsListener) context;
        activityListener = (NamedViewsListener) context;
        articleListener = (IndexedViewsListener) context;
        eventListener = (TaggedViewsListener)context;
        tutorialListener = (PairedViewsListener) context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        // These numbers must match those assigned in getItemViewType: 1 events, 2 activities, 4
        // articles, 5 tutorials.
        if (viewType == 1) {
            GroupListBaseBinding mGroupBinding;
            mGroupBinding = DataBindingUtil.inflate(inflater, R.layout.layout_group, parent, false);
            viewHolder = new EventSection(mGroupBinding, eventListener);
        }else if(viewType == 2){
            GroupListBaseBinding mGroupBinding = DataBindingUtil.inflate(inflater, R.layout.layout_group, parent, false);
            viewHolder = new ActivitySection(mGroupBinding, activityListener);

        }else if(viewType == 5){
            GroupListBaseBinding mGroupBinding = DataBindingUtil.inflate(inflater, R.layout.layout_group, parent, false);
            viewHolder = new TutorialSection(mGroupBinding, tutorialListener, true);

        }else if(viewType == 4){
            GroupListBaseBinding mGroupBinding = DataBindingUtil.inflate(inflater, R.layout.layout_group, parent, false);
            viewHolder = new ArticleSection(mGroupBinding, articleListener);

        }else {
            // Type 3, the jobs sections, has no branch of its own and lands here, as would any
            // other number; jobs receive the PositionViewsListener.
            GroupListBaseBinding mGroupBinding = DataBindingUtil.inflate(inflater, R.layout.layout_group, parent, false);
            viewHolder = new JobSection(mGroupBinding, groupListener);
        }
        return viewHolder;
    }



    @Override
    public int getItemViewType(int position) {
        int viewType;
        // An item of none of the five response classes throws, so the fallback branch in
        // onCreateViewHolder is reached only by type 3.
        if (items.get(position) instanceof EventResponseVO) {
            viewType = 1;
        } else if (items.get(position) instanceof ActivityResponseVO) {
            viewType = 2;
        } else if (items.get(position) instanceof JobsResponseVO) {
            viewType = 3;
        } else if (items.get(position) instanceof ArticlesResponseVO) {
            viewType = 4;
        }else if(items.get(position) instanceof TutorialResponseVO){
            viewType = 5;
        }
        else throw new RuntimeException("No Such View Type");
        return viewType;
    }
}
