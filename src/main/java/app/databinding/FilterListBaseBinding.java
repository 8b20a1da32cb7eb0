/*
 * Keeps only the swipe-to-refresh layout out of the five views the constructor takes by position.
 * The empty view, recycler view, scroll view and chip group are dropped, so this type gives no
 * access to them.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.ChipGroup;
import com.braveza.components.SmartRecyclerView;

public abstract class FilterListBaseBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefresh;

    public FilterListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View emptyViewFilterList, SmartRecyclerView filteredRV,
            HorizontalScrollView filterSV, ChipGroup mediaTypeCG, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefresh = swipeRefresh;
    }
}
