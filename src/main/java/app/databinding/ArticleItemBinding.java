/*
 * Binds an article list item to an ArticlesVO. setArticle stores the article, sets dirty bit 1 and
 * requests a rebind; executeBindings then copies the title, the creation date and a "N Likes"
 * string into three TextViews. The flags are read and cleared together under synchronized (this),
 * so a setArticle that lands after that swap leaves bit 1 set for the next pass. invalidateAll
 * sets bit 2, which also passes the mask-3 test, so a full refresh rewrites the same three texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.braveza.R;
import com.braveza.vos.home.ArticlesVO;

public class ArticleItemBinding extends ArticleItemBindingBase {

    /**
     * Maps view ids to mapBindings slots 4 to 7; slot 0 holds the root, and the array size passed
     * below is 8.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.barrier, 4);
        viewIds.put(R.id.activityTagTv, 5);
        viewIds.put(R.id.imageCardContainer, 6);
        viewIds.put(R.id.activityImageView, 7);
    }


    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public ArticleItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, viewIds));
    }

    private ArticleItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow ArticleItemBindingBase's parameter order, not slot order: image 7, tag
        // 5, title 1, barrier 4, card 6, likes 2, date 3.
        super(component, root, 0, (android.widget.ImageView) bindings[7],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[1],
                (androidx.constraintlayout.widget.Barrier) bindings[4],
                (androidx.cardview.widget.CardView) bindings[6],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3]);
        dirtyFlags = -1L;
        titleView.setTag(null);
        likesView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        dateView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Copying the flags to a local and zeroing the field inside one lock means this pass works
        // from a fixed snapshot. Changes made meanwhile mark the field again for a later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int likeCount = 0;
        ArticlesVO article = this.article;
        String likesText;
        String title = null;
        String date = null;

        // Bit 1 comes from setArticle and bit 2 from invalidateAll. Either one refreshes all three
        // texts.
        if (((dirtyFlags & 3) != 0)) {

            // With a null article, title and date stay null and likeCount stays 0, so the likes
            // view shows "0 Likes".
            if (article != null) {
                title = article.getTitle();
                date = article.getCreatedAt();
                likeCount = article.getLikeCount();
            }
            // For example, a like count of 12 gives "12 Likes".
            likesText = likeCount + " Likes";
        } else {
            // With neither bit set, nothing is computed and the write block below is skipped, so
            // the views keep their old text.
            likesText = null;
        }

        if ((dirtyFlags & 3) != 0) {

            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.likesView, likesText);
            TextViewBindingAdapter.setText(this.dateView, date);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setArticle(ArticlesVO article) {

        // The field is assigned before bit 1 is marked, so the pass that requestRebind schedules
        // reads the new article.
        this.article = article;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
