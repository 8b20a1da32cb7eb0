/*
 * Holds the thumbnail and three text views of a video item for a subclass to fill. The parameters
 * take the thumbnail, author, time and title in that order; the three TextViews share a type, so
 * swapping two still compiles.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class VideoItemBaseBinding extends ViewDataBinding {
    public final TextView authorText;

    public final TextView timeText;

    public final TextView titleText;

    public final ImageView thumbnailImage;

    public VideoItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView tutorialThumbnailIv, TextView videoAuthorTv, TextView videoTimeTv,
            TextView videoTitleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailImage = tutorialThumbnailIv;
        this.authorText = videoAuthorTv;
        this.timeText = videoTimeTv;
        this.titleText = videoTitleTv;
    }
}
