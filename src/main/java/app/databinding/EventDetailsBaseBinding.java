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
     * Eleven views arrive by position and four are kept: appbarLayout, crl as contentLayout,
     * eheadiv as eventHeadImage and linearLayout as rootLayout. Many TextViews share a type, so
     * order matters.
     */
    public EventDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appbarLayout, CollapsingToolbarLayout collapseActionView, View cview,
            RelativeLayout crl, TextView edtv, TextView edv, ImageView eheadiv, TextView elv,
            TextView etv, TextView etv2, TextView etv3, CoordinatorLayout linearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appbarLayout;
        this.contentLayout = crl;
        this.eventHeadImage = eheadiv;
        this.rootLayout = linearLayout;
    }

    public abstract void setEvent(EventVO event);
}
