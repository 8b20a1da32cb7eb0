/*
 * Ties a RecyclerView's scrolling to two outside parties. Every scroll step enables or disables
 * the SwipeRefreshLayout, depending on whether the list can still move up. Each time scrolling
 * comes to rest, the OnLoadMoreListener is called, but only if the list cannot move further down
 * and no refresh is running.
 */
package app.ui.scroll;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The paged lists' scroll listener: asks for the next page when the list comes to rest at its end,
 * and lets the swipe-to-refresh start only while the list is at its top.
 */
public class PaginationScrollListener extends RecyclerView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final OnLoadMoreListener listener;
    private final SwipeRefreshLayout swipeRefreshLayout;

    public PaginationScrollListener(OnLoadMoreListener listener, SwipeRefreshLayout swipeRefreshLayout) {
        this.listener = listener;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // canScrollVertically(-1) is false only at the very top, so a downward pull anywhere else
        // scrolls the list instead of starting a refresh.
        swipeRefreshLayout.setEnabled(!recyclerView.canScrollVertically(-1));
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // This fires every time scrolling stops at the end, not once per page. The isRefreshing
        // check keeps a page request from starting while a pull-to-refresh is under way.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)
                && !swipeRefreshLayout.isRefreshing()) {
            listener.onLoadMore();
        }
    }
}
