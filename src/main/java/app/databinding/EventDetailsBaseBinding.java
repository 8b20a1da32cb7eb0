package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.braveza.vos.EventVO;

public abstract class EventDetailsBaseBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;

    public final RelativeLayout contentLayout;

    public final ImageView eventHeadImage;

    public final CoordinatorLayout rootLayout;

    /**
     * Eleven views arrive by position and four are kept: the app bar, the content layout, the
     * header image and the root layout. Many TextViews share a type, so order matters.
     */
    public EventDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appbarLayout, CollapsingToolbarLayout collapseActionView, View emptyView,
            RelativeLayout contentLayout, TextView dateTv, TextView descriptionTv, ImageView headIv,
            TextView locationTv, TextView tagTv, TextView timeTv, TextView titleTv,
            CoordinatorLayout rootEventLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appbarLayout;
        this.contentLayout = contentLayout;
        this.eventHeadImage = headIv;
        this.rootLayout = rootEventLayout;
    }

    public abstract void setEvent(EventVO event);
}
