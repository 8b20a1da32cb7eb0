/*
 * Likes and unlikes the latest article on its details screen and checks the button, its count text
 * and, through the app's own article service, what the server stored. clickLike takes the view
 * model's error value being replaced as the sign that a request has finished. The offline and
 * refused cases check that a like that fails leaves the screen as it was.
 */
package com.braveza.activities.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.braveza.vos.ErrorVO;
import com.braveza.vos.home.ArticlesVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowConnectivityManager;

import testsupport.App;

/** Liking an article: like / unlike (POST / DELETE v1/articles/{id}/like), online only. */
@RunWith(RobolectricTestRunner.class)
public class ArticleLikeTest {

    /** Clicks the like button and waits for the server's answer to come back. */
    private static void clickLike(ArticleDetailsActivity details, ErrorVO.TYPE answer) {
        ErrorVO before = details.viewModel.getSearchError().getValue();
        details.likeBtn.performClick();
        // This compares references: any new ErrorVO counts as the answer, even one equal to the
        // one before, so each click must publish a fresh object.
        App.waitUntil(() -> details.viewModel.getSearchError().getValue() != before);
        assertEquals(answer, details.viewModel.getSearchError().getValue().getErrorType());
    }

    /** The article as the stand-in now has it for this member, through the app's own service. */
    private static ArticlesVO stored(ArticleDetailsActivity details) {
        // Reads article 5 again on every call, the article openLatestArticle opens, so the count
        // reflects the latest like or unlike.
        return details.viewModel.articlesRepository.service.getArticleDetails("5").blockingFirst().getArticlesVO();
    }

    @Test
    public void likeAndUnlikeUpdateTheCountTheButtonAndTheServer() throws Exception {
        ArticleDetailsActivity details = ArticleDetailsTest.openLatestArticle("MES-1004");

        clickLike(details, ErrorVO.TYPE.POSITIVE);
        assertEquals("1 likes", App.text(details.likeBtn));
        assertTrue(details.likeBtn.isChecked());
        assertEquals(1, stored(details).getLikeCount());
        assertTrue(stored(details).isLiked());

        // A second click on a liked article unlikes it, and the answer type is still POSITIVE.
        clickLike(details, ErrorVO.TYPE.POSITIVE);
        assertEquals("0 likes", App.text(details.likeBtn));
        assertFalse(details.likeBtn.isChecked());
        assertEquals(0, stored(details).getLikeCount());
    }

    @Test
    public void anUnlikeThatCannotBeMadeLeavesTheLikeShown() throws Exception {
        ArticleDetailsActivity details = ArticleDetailsTest.openLatestArticle("MES-1005");
        clickLike(details, ErrorVO.TYPE.POSITIVE);

        // offline: nothing is sent, the click's toggle is undone
        ConnectivityManager manager = (ConnectivityManager) details.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        ShadowConnectivityManager connectivity = Shadows.shadowOf(manager);
        // With no active network the click is undone at once, so the asserts need no wait; the
        // saved network info is restored before the next click.
        connectivity.setActiveNetworkInfo(null);
        details.likeBtn.performClick();
        assertEquals("1 likes", App.text(details.likeBtn));
        assertTrue(details.likeBtn.isChecked());
        connectivity.setActiveNetworkInfo(online);

        // the server refuses (the session is gone): the count and the button go back
        App.resetBackend();
        clickLike(details, ErrorVO.TYPE.ERROR);
        assertEquals("1 likes", App.text(details.likeBtn));
        assertTrue(details.likeBtn.isChecked());
    }
}
