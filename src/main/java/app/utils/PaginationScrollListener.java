/*
 * Adapts the two-method Callback to the scroll listener it extends. Only loadMore is passed on, as
 * the base class's load-more hook; refreshList is never called from here.
 */
package app.utils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The paging scroll listener of the tutorial lists: the end of the list asks the callback to
 * loadMore; refreshList is the callback's own pull-to-refresh.
 */
public class PaginationScrollListener extends app.ui.scroll.PaginationScrollListener {

    public interface Callback {
        void loadMore();

        void refreshList();
    }

    public PaginationScrollListener(Callback callback, SwipeRefreshLayout swipeRefreshLayout) {
        super(callback::loadMore, swipeRefreshLayout);
    }
}
