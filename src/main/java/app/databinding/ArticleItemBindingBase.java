package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.braveza.vos.home.ArticlesVO;

/**
 * Holds the views of an article item and the ArticlesVO to show. The constructor stores six of its
 * views in public final fields. The article field is read by the subclass's executeBindings, and
 * the subclass's setArticle assigns it.
 */
public abstract class ArticleItemBindingBase extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView tagView;
    public final TextView titleView;
    public final CardView cardContainer;
    public final TextView likesView;
    public final TextView dateView;
    /**
     * Starts as null, so a binding pass before any setArticle writes null title and date and "0
     * Likes" in ArticleItemBinding.
     */
    public ArticlesVO article;

    public ArticleItemBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView tagView, TextView titleView, Barrier barrier, CardView cardContainer, TextView likesView, TextView dateView) {
        super(bindingComponent, root, localFieldCount);

        this.imageView = imageView;
        this.tagView = tagView;
        this.titleView = titleView;
        this.cardContainer = cardContainer;
        this.likesView = likesView;
        this.dateView = dateView;
    }

    /**
     * ArticleItemBinding's version stores the article, marks dirty bit 1 and requests a rebind so
     * the three texts refresh.
     */
    public abstract void setArticle(ArticlesVO article);
}
