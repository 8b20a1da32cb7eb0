/*
 * Filters News from the drawer by a type chip and a category chip, then searches. The tests check
 * a search with one match and its selected-filter chips, clearing back to all three articles, and
 * a search with no match showing the no-data state. openNews resets the backend and makes the
 * categories request fail first. search opens the dialog, checks each group has three chips,
 * clicks one of each, and waits for a new articles value.
 */
package com.braveza.activities.drawerActivities;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.braveza.R;
import com.braveza.components.EmptyLoadingViewPod;
import com.braveza.vos.home.ArticlesVO;
import com.google.android.material.chip.ChipGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.App;

/** Filtering News: the filter dialog's chips search v1/articles/search; clearing lists all again. */
@RunWith(RobolectricTestRunner.class)
public class NewsFilterTest {

    private ArticleActivity openNews() throws Exception {
        App.resetBackend();
        // The failure is set before the screen opens. The three-chip check in search therefore
        // also confirms that the retried categories were not added twice.
        App.admin("admin/fail/500/v1/categories"); // retried: the chips still come once each
        ArticleActivity news = (ArticleActivity) HomeTest.fromDrawer("MES-1002", R.id.nav_news);
        App.waitUntil(() -> news.adapter.getItemCount() == 3 && news.filterBtn.getVisibility() == View.VISIBLE);
        return news;
    }

    /** Checks the chips at these positions of the types and categories groups and searches. */
    private void search(ArticleActivity news, int type, int category) {
        news.filterBtn.performClick();
        ChipGroup types = news.filterDialog.findViewById(R.id.majorChipGp);
        ChipGroup categories = news.filterDialog.findViewById(R.id.categoryChipGp);
        assertEquals(3, types.getChildCount());
        assertEquals(3, categories.getChildCount());
        types.getChildAt(type).performClick();
        categories.getChildAt(category).performClick();
        // The articles value is kept by reference, so the wait ends on the search's new result
        // even when it has the same size.
        Object shown = news.viewModel.getArticles().getValue();
        news.filterDialog.findViewById(R.id.searchBtn).performClick();
        App.waitUntil(() -> news.viewModel.getArticles().getValue() != shown);
    }

    @Test
    public void chosenTypeAndCategoryListTheirArticlesAndClearingListsAll() throws Exception {
        ArticleActivity news = openNews();

        search(news, 0, 0); // Civil, News
        assertEquals(1, news.adapter.getItemCount());
        assertEquals("New bridge standards adopted", ((ArticlesVO) news.adapter.items.get(0)).getTitle());
        assertEquals(View.VISIBLE, news.selectedFilterView.getVisibility());
        // Two selected chips are shown: one for the type and one for the category.
        assertEquals(2, news.selectedFilterChipGroup.getChildCount());

        news.clearFilterViewBtn.performClick();
        // Clearing runs a fresh load, so the wait requires the full three articles and the end of
        // the refresh.
        App.waitUntil(() -> news.adapter.getItemCount() == 3 && !news.swipeRefreshLayout.isRefreshing());
        assertEquals(View.GONE, news.selectedFilterView.getVisibility());
    }

    @Test
    public void aSearchWithNoResultShowsTheEmptyState() throws Exception {
        ArticleActivity news = openNews();

        search(news, 2, 0); // Mechanical, News: none
        assertEquals(0, news.adapter.getItemCount());
        // An empty search result sets the NO_DATA state and makes the empty view visible.
        assertEquals(EmptyLoadingViewPod.State.NO_DATA, news.emptyLoadingView.getCurrentState());
        assertEquals(View.VISIBLE, news.emptyLoadingView.getVisibility());
    }
}
