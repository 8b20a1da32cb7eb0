/*
 * Opens the News list from Home's drawer, taps its first row and checks the article details
 * screen. The checks cover the id, title, author, date, tag, an unliked zero count and the HTML
 * body given to the web view. ArticleLikeTest uses openLatestArticle to reach the same article, so
 * its reset backend state is shared by both.
 */
package com.braveza.activities.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.braveza.R;
import com.braveza.activities.drawerActivities.ArticleActivity;
import com.braveza.activities.drawerActivities.HomeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import testsupport.App;

/** Article details: an article of the News list opens with its details from v1/articles/{id}. */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailsTest {

    /** An active member's News from Home's drawer, and the list's first article (the latest, id 5). */
    static ArticleDetailsActivity openLatestArticle(String mesId) throws Exception {
        App.resetBackend();
        ArticleActivity news = (ArticleActivity) HomeTest.fromDrawer(mesId, R.id.nav_news);
        // Waiting for three items makes sure the first row view is bound before it is clicked.
        App.waitUntil(() -> news.adapter.getItemCount() == 3);
        news.newsRv.getChildAt(0).performClick();
        ArticleDetailsActivity details = (ArticleDetailsActivity) App.next(news);
        // The details load asynchronously; the content view turning visible marks that they have
        // arrived.
        App.waitUntil(() -> details.newsContentView.getVisibility() == View.VISIBLE);
        return details;
    }

    @Test
    public void anArticleOpensWithItsDetails() throws Exception {
        ArticleDetailsActivity details = openLatestArticle("MES-1003");

        assertEquals(5, details.newsId);
        assertEquals("Licensing exam dates announced", App.text(details.findViewById(R.id.newsDetailsTitleTv)));
        assertEquals("Daw Khin Mya", App.text(details.findViewById(R.id.newsDetailsAuthorTv)));
        assertEquals("2024-04-02", App.text(details.findViewById(R.id.newsDetailsTimeTv)));
        assertEquals("Electrical", App.text(details.findViewById(R.id.newsTagTv)));
        assertEquals("0 likes", App.text(details.likeBtn));
        assertFalse(details.likeBtn.isChecked());
        assertEquals("<p>The next professional licensing exams are in June.</p>",
                Shadows.shadowOf(details.binding.bodyWebView).getLastLoadData().data);
        assertEquals(View.GONE, details.emptyViewPod.getVisibility());
    }
}
