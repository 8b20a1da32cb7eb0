/*
 * Passes a method reference to the listener's onScrollEnd, plus the refresh layout, up to
 * PaginationScrollListener, and keeps no state of its own.
 */
package app.core.utils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.scroll.PaginationScrollListener;

/**
 * The home list's scroll listener: tells its listener when a scroll comes to rest at the end of the
 * list, unless the list is refreshing.
 */
public class RefreshScrollListener extends PaginationScrollListener {

    public interface ScrollListener {
        void onScrollEnd();
    }

    public RefreshScrollListener(ScrollListener listener, SwipeRefreshLayout swipeRefreshLayout) {
        super(listener::onScrollEnd, swipeRefreshLayout);
    }
}
