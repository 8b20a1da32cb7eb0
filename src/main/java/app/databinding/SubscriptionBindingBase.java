package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the subscription screen's views in public final fields, including rootLayout.
 * SubscriptionBinding supplies that field from slot 0 and keeps no copy itself. Of the nine views
 * the constructor receives, all but the image view become fields; the subscribe-now and skip
 * controls are typed as TextView, not Button.
 */
public abstract class SubscriptionBindingBase extends ViewDataBinding {

    public final TextView subscribeNowButton;
    public final TextView amountPerYearView;
    public final ImageButton closeButton;
    public final TextView dateView;
    public final ConstraintLayout rootLayout;
    public final TextView amountView;
    public final TextView skipButton;
    public final TextView titleView;

    /**
     * The order is subscribe-now, amount per year, close, date, root, amount, skip, image, title,
     * and SubscriptionBinding's casts must follow it.
     */
    public SubscriptionBindingBase(Object bindingComponent, View root, int localFieldCount, TextView subscribeNowButton, TextView amountPerYearView, ImageButton closeButton, TextView dateView, ConstraintLayout rootLayout, TextView amountView, TextView skipButton, ImageView subscriptionImageView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);

        this.subscribeNowButton = subscribeNowButton;
        this.amountPerYearView = amountPerYearView;
        this.closeButton = closeButton;
        this.dateView = dateView;
        this.rootLayout = rootLayout;
        this.amountView = amountView;
        this.skipButton = skipButton;
        this.titleView = titleView;
    }
}
