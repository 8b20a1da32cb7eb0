/*
 * Holds the recycler view, the title text and two button TextViews of a group list layout for a
 * subclass to fill. The three TextView parameters share a type, so their order alone decides which
 * view each field gets.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GroupListBaseBinding extends ViewDataBinding {
    public final RecyclerView groupList;

    public final TextView seeMoreButton;

    public final TextView titleText;

    public final TextView viewAllButton;

    public GroupListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView groupRv, TextView seeMoreBtn, TextView titleTv, TextView viewAllBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupList = groupRv;
        this.seeMoreButton = seeMoreBtn;
        this.titleText = titleTv;
        this.viewAllButton = viewAllBtn;
    }
}
