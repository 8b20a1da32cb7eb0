/*
 * Checks paging of the News list opened from the drawer. A swipe appends page two. A failed page
 * shows the error state and is requested again by the next swipe. A page refused because the
 * session ended opens the expired-account dialog.
 */
package com.braveza.activities.drawerActivities;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.braveza.R;
import com.braveza.components.EmptyLoadingViewPod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.App;
import testsupport.Gestures;

/** The News list pages through v1/articles as the member scrolls. */
@RunWith(RobolectricTestRunner.class)
public class NewsListTest {

    @Test
    public void newsPagesThroughTheArticlesAsTheMemberScrolls() throws Exception {
        App.resetBackend();
        ArticleActivity news = (ArticleActivity) HomeTest.fromDrawer("MES-1001", R.id.nav_news);
        App.waitUntil(() -> news.adapter.getItemCount() == 3);

        TextView firstTitle = news.newsRv.getChildAt(0).findViewById(R.id.activityTitleTv);
        assertEquals("Licensing exam dates announced", App.text(firstTitle));
        // The first response sets lastPage to 2, which allows one further page.
        assertEquals(2, news.lastPage);

        Gestures.swipeUp(news.newsRv);
        App.waitUntil(() -> news.currentPage == 2 && !news.swipeRefreshLayout.isRefreshing());
        // Page 2 adds two articles, 3 + 2 = 5, and index 4 is the last of them.
        assertEquals(5, news.adapter.getItemCount());
        assertEquals("New bridge standards adopted", ((com.braveza.vos.home.ArticlesVO) news.adapter.items.get(4)).getTitle());
    }

    @Test
    public void aPageThatFailsIsAskedForAgainByTheNextScroll() throws Exception {
        App.resetBackend();
        ArticleActivity news = (ArticleActivity) HomeTest.fromDrawer("MES-1002", R.id.nav_news);
        App.waitUntil(() -> news.adapter.getItemCount() == 3 && !news.swipeRefreshLayout.isRefreshing());

        App.admin("admin/fail/500/v1/articles");
        Gestures.swipeUp(news.newsRv);
        // A 500 on the page request sets UNEXPECTED_ERROR while keeping currentPage at 1 and the
        // three items.
        App.waitUntil(() -> news.emptyLoadingView.getCurrentState() == EmptyLoadingViewPod.State.UNEXPECTED_ERROR);
        assertEquals(1, news.currentPage);
        assertEquals(3, news.adapter.getItemCount());

        Gestures.swipeUp(news.newsRv);
        // The retried page 2 succeeds and brings the list to five items.
        App.waitUntil(() -> news.currentPage == 2 && news.adapter.getItemCount() == 5);

        // a list cleared of its adapter shows its empty view
        news.newsRv.setAdapter(null);
        assertEquals(View.VISIBLE, news.emptyLoadingView.getVisibility());
    }

    @Test
    public void aPageRefusedForAnEndedSessionAsksToLogInAgain() throws Exception {
        App.resetBackend();
        ArticleActivity news = (ArticleActivity) HomeTest.fromDrawer("MES-1008", R.id.nav_news);
        App.waitUntil(() -> news.adapter.getItemCount() == 3 && !news.swipeRefreshLayout.isRefreshing());

        App.resetBackend(); // the stand-in forgets the session: 401
        // The next page request is refused, and the wait holds until the expired-account dialog
        // exists and is showing.
        Gestures.swipeUp(news.newsRv);
        App.waitUntil(() -> news.expireAccountDialog != null && news.expireAccountDialog.isShowing());
        assertEquals(news.getString(R.string.error_msg_session_expired),
                App.text(news.expireAccountDialog.findViewById(R.id.titleTextView)));
    }
}
