/*
 * Shows events and loader placeholders in a RecyclerView, with layout resource ids as view types.
 * Event cards are data-bound into EventViewHolder; when showWide is set, their root is resized
 * before the holder is built and the holder is told so through its boolean argument. Items other
 * than events or loaders make getItemViewType throw.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.braveza.R;
import com.braveza.vos.EventVO;
import com.braveza.vos.articles.NewsLoaderVO;

import app.callbacks.TaggedViewsListener;
import app.databinding.EventItemBindingBase;
import app.ui.viewholder.BaseViewHolder;
import app.ui.viewholder.EventViewHolder;
import app.ui.viewholder.GenericViewHolder;

public class EventAdapter extends BaseAdapter2<BaseViewHolder, Object> {

    public TaggedViewsListener listener;
    public boolean showWide;
    /**
     * Kept because the wide layout needs the window manager; in that mode it must be an Activity
     * or the cast throws ClassCastException.
     */
    public Context context;

    public EventAdapter(Context context, TaggedViewsListener listener, boolean showWide) {
        super(context);
        this.listener =listener;
        this.showWide = showWide;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if (viewType == R.layout.cardview_event) {
            EventItemBindingBase mBinding = DataBindingUtil.inflate(inflater, viewType, parent, false);
            if (showWide) {
                // wide cards take 85% of the screen width
                DisplayMetrics displaymetrics = new DisplayMetrics();
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                        (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Margins are raw pixels, 20 on the left and right, whatever the screen density.
                layoutParams.setMargins(20, 0, 20, 0);
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                // This fixed width replaces the MATCH_PARENT set above; on a display 1080 pixels
                // wide the card becomes (int)(1080 * 0.85) = 918 pixels.
                layoutParams.width = (int) (displaymetrics.widthPixels * 0.85);
                mBinding.getRoot().setLayoutParams(layoutParams);

                holder = new EventViewHolder(mBinding, listener, true);
            }else {
                holder = new EventViewHolder(mBinding, listener, false);

            }

        }else {
            View view = inflater.inflate(viewType, parent, false);
            holder = new GenericViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (items.get(position) instanceof NewsLoaderVO) {
            viewType = R.layout.cardview_loader;
        } else if (items.get(position) instanceof EventVO) {
            viewType = R.layout.cardview_event;
        } else throw new RuntimeException("INVALID viewtype");
        return viewType;
    }
}
