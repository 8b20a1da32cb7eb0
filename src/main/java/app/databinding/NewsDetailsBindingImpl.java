/*
 * Binds the views to an ArticlesVO. setArticle stores the object, marks bit 0x1 and requests a
 * rebind. executeBindings later copies the title, author, creation date and liked state into three
 * TextViews and a CheckBox. invalidateAll marks bit 0x2, so the same copy runs again without a new
 * article. The flags are read and cleared under the object's lock, so a racing setArticle either
 * lands before that swap or re-marks the flags for another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.braveza.R;
import com.braveza.vos.home.ArticlesVO;

public class NewsDetailsBindingImpl extends ArticleDetailsBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 5–14 are found by view id. Slots 0–4 are found by their binding tags; they are the
        // root and the four views that executeBindings writes to.
        sViewsWithIds.put(R.id.emptyView_newsDetails, 5);
        sViewsWithIds.put(R.id.nestedScrollView, 6);
        sViewsWithIds.put(R.id.newsContentView, 7);
        sViewsWithIds.put(R.id.newsTagTv, 8);
        sViewsWithIds.put(R.id.newsDetailsContentWebView, 9);
        sViewsWithIds.put(R.id.articleAppBarLayout, 10);
        sViewsWithIds.put(R.id.collapseActionView, 11);
        sViewsWithIds.put(R.id.newsHeadIv, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.backBtn, 14);
    }
    /**
     * Bit 0x1 marks the article as changed and bit 0x2 marks everything invalid. The -1 lasts only
     * until the constructor's invalidateAll sets 0x2.
     */
    public long mDirtyFlags = -1L;

    public NewsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sViewsWithIds));
    }
    private NewsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[11]
            , (android.view.View) bindings[5]
            , (android.widget.CheckBox) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            );
        // Clears the tags on the five tag-located views now that mapping is done.
        this.favoriteCheckBox.setTag(null);
        this.authorView.setTag(null);
        this.dateView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setArticle(ArticlesVO Article) {
        this.article = Article;
        synchronized(this) {
            // ORs so that a pending 0x2 from invalidateAll is kept. A fresh binding given an
            // article holds 0x3 until the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property-change callbacks with id 5; the views themselves change
        // only on the later rebind.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x2 alone, which the 0x3 mask in executeBindings still
            // accepts.
            mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    // Whether any bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Pushes the article's values into the views and clears the dirty flags.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a setArticle arriving after this point sets a
            // new flag and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean articleIsLiked = false;
        // Read once into a local so that all four values come from the same object, even if
        // setArticle runs meanwhile.
        ArticlesVO article = this.article;
        java.lang.String articleTitle = null;
        java.lang.String articleCreatedAt = null;
        java.lang.String articleAuthor = null;

        // Either flag bit triggers the read. With a null article the defaults stay, so the
        // CheckBox ends unchecked and the three texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (article != null) {
                    // read article.title
                    articleTitle = article.getTitle();
                    // read article.isLiked()
                    articleIsLiked = article.isLiked();
                    // read article.createdAt
                    articleCreatedAt = article.getCreatedAt();
                    // read article.author
                    articleAuthor = article.getAuthor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Skips setChecked when the box already matches the liked state.
            if (this.favoriteCheckBox.isChecked() != articleIsLiked) {
                this.favoriteCheckBox.setChecked(articleIsLiked);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorView, articleAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, articleCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, articleTitle);
        }
    }

}
