package app.ui.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.braveza.R;

import app.core.util.VisibilityHandler;
import g.d.a.o.p.b.g_2;

/**
 * Every holder listens for clicks on its whole item view. Subclasses override onClick, and the
 * default does nothing.
 */
public abstract class BaseViewHolder<W> extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Each holder builds its own option objects when it is constructed.
     */
    public RequestOptions placeholderOptions = RequestOptions
            .bitmapTransform(new RoundedCorners(30))
            .b(R.drawable.dummy_photo)
            .a(R.drawable.dummy_photo)
            .b();

    /**
     * EventViewHolder uses these options when useCustomOptions is false.
     */
    public RequestOptions transformedOptions = new RequestOptions().transform(new MultiTransformation<>(new g_2()));

    public BaseViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        VisibilityHandler.disable(itemView);
    }

    public abstract void bind(W item);

    @Override
    public void onClick(View view) {

    }
}
