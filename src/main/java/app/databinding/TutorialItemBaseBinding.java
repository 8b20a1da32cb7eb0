/*
 * Holds the image and three text views of a tutorial item for a subclass to fill. The constructor
 * takes them by position, and the three TextViews share a type, so their order alone decides which
 * field each view lands in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TutorialItemBaseBinding extends ViewDataBinding {
    public final TextView authorTimeText;

    public final TextView descriptionText;

    public final ImageView imageView;

    public final TextView tagText;

    public TutorialItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView authorTimeTv, TextView tutorialDescriptionTv, ImageView imageView,
            TextView tutorialTagTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorTimeText = authorTimeTv;
        this.descriptionText = tutorialDescriptionTv;
        this.imageView = imageView;
        this.tagText = tutorialTagTv;
    }
}
