/*
 * Declares the typed view references and the article value for an article details screen, and
 * leaves setArticle to a subclass. The constructor takes fifteen views by position and stores
 * eleven, several under new names: timeTv becomes dateView, typeTv becomes categoryView,
 * thumbnailIv becomes imageView and newsDetailsLayout becomes contentLayout.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.braveza.vos.home.ArticlesVO;

public abstract class ArticleDetailsBaseBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;

    public final TextView backButton;

    public final CheckBox favoriteCheckBox;

    public final RelativeLayout contentLayout;

    public final TextView authorView;

    public final WebView bodyWebView;

    public final TextView dateView;

    public final TextView titleView;

    public final ImageView imageView;

    public final TextView categoryView;

    public final CoordinatorLayout rootLayout;

    /**
     * A plain field with no change tracking in this class, so writing it directly does not request
     * a rebind.
     */
    public ArticlesVO article;

    /**
     * The collapsing toolbar, empty view, nested scroll view and toolbar are accepted but not
     * stored. Many parameters are TextViews, so a caller that swaps two still compiles and binds
     * the wrong view.
     */
    public ArticleDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appbarLayout, TextView backBtn, CollapsingToolbarLayout collapseActionView,
            View emptyView, CheckBox favoriteCb, NestedScrollView nestedScrollView,
            RelativeLayout newsDetailsLayout, TextView authorTv, WebView contentWebView,
            TextView timeTv, TextView titleTv, ImageView thumbnailIv, TextView typeTv,
            CoordinatorLayout rootNewsLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appbarLayout;
        this.backButton = backBtn;
        this.favoriteCheckBox = favoriteCb;
        this.contentLayout = newsDetailsLayout;
        this.authorView = authorTv;
        this.bodyWebView = contentWebView;
        this.dateView = timeTv;
        this.titleView = titleTv;
        this.imageView = thumbnailIv;
        this.categoryView = typeTv;
        this.rootLayout = rootNewsLayout;
    }

    /**
     * Abstract; how the article reaches the views, and whether setting it triggers a rebind, is
     * left to the subclass.
     */
    public abstract void setArticle(ArticlesVO articlesVO);
}
