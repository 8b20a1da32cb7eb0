/*
 * Abstract binding for a detail layout under a CoordinatorLayout. The constructor takes thirteen
 * views from a subclass. It exposes as final fields the AppBarLayout, the coordinator, the header
 * ImageView, a content TextView, a play TextView and two RelativeLayouts.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class TutorialDetailsBinding extends ViewDataBinding {

    public final AppBarLayout appbarLayout;
    public final TextView playVideoBtn;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView tutorialDetailsContentTv;
    public final RelativeLayout tutorialDetailsLayout;
    public final ImageView tutorialHeadIv;
    public final RelativeLayout detailsContainer;

    /**
     * Each view arrives in this fixed position as a cast binding slot. Two RelativeLayout
     * parameters and several TextViews share types, so ordering errors still compile.
     */
    public TutorialDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbarLayout
        , CollapsingToolbarLayout collapseActionView
        , View emptyViewTutorialDetails
        , TextView playVideoBtn
        , CoordinatorLayout coordinatorLayout
        , TextView tutorialDetailsAuthorTv
        , TextView tutorialDetailsContentTv
        , RelativeLayout tutorialDetailsLayout
        , TextView tutorialDetailsTagTv
        , TextView tutorialDetailsTimeTv
        , TextView tutorialDetailsTitleTv
        , ImageView tutorialHeadIv
        , RelativeLayout detailsContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.playVideoBtn = playVideoBtn;
        this.coordinatorLayout = coordinatorLayout;
        this.tutorialDetailsContentTv = tutorialDetailsContentTv;
        this.tutorialDetailsLayout = tutorialDetailsLayout;
        this.tutorialHeadIv = tutorialHeadIv;
        this.detailsContainer = detailsContainer;
    }

}
