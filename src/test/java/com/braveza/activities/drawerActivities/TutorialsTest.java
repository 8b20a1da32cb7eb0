/*
 * Robolectric test of the tutorials screen, reached from Home's main list through the shared
 * helpers activeHome, row and drawerWorks imported from HomeTest. It taps row 4's see more button,
 * takes the TutorialActivity that starts and reads its pager adapter's article and video
 * fragments. It waits for their asynchronous loads and checks the drawer and the two tabs. Then it
 * opens the first item of each tab in TutorialDetailsActivity, where only the video shows the play
 * button.
 */
package com.braveza.activities.drawerActivities;

import static com.braveza.activities.drawerActivities.HomeTest.activeHome;
import static com.braveza.activities.drawerActivities.HomeTest.drawerWorks;
import static com.braveza.activities.drawerActivities.HomeTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.braveza.R;
import com.braveza.activities.details.TutorialDetailsActivity;
import com.braveza.fragments.TutorialArticleFragment;
import com.braveza.fragments.TutorialVideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.App;

/** Tutorials: the tabbed pager from Home's tutorials section and a tutorial's details. */
@RunWith(RobolectricTestRunner.class)
public class TutorialsTest {

    @Test
    public void tutorialTabsOpenTheirDetails() throws Exception {
        App.resetBackend();
        HomeActivity home = activeHome("MES-1005");
        // Row 4 of Home's main list is the tutorials section; its see more button starts
        // TutorialActivity.
        row(home.mainRv, 4).itemView.findViewById(R.id.seeMoreBtn).performClick();
        TutorialActivity tutorials = (TutorialActivity) App.next(home);
        TutorialArticleFragment articles = tutorials.pagerAdapter.articlesFragment;
        TutorialVideoFragment videos = tutorials.pagerAdapter.videosFragment;
        // The article list and the filter chips load asynchronously; both are expected to reach 9
        // entries from the backend's data before anything is checked.
        App.waitUntil(() -> articles.adapter.getItemCount() == 9 && tutorials.filterChipRv.getChildCount() == 9);
        drawerWorks(tutorials, tutorials.navBtn, tutorials.drawer, tutorials.navigationView, "MES-1005");

        assertEquals(2, tutorials.mTabLayout.getTabCount());
        assertEquals("Articles", tutorials.mTabLayout.getTabAt(0).getText().toString());
        assertEquals("Videos", tutorials.mTabLayout.getTabAt(1).getText().toString());

        // An article tutorial opens without the play button, a video tutorial with it.
        row(articles.tutorialVideoRv, 0).itemView.performClick();
        TutorialDetailsActivity article = (TutorialDetailsActivity) App.next(tutorials);
        // The details text is filled after the activity starts, so the test waits for it to be
        // non-empty before reading it.
        App.waitUntil(() -> article.binding.tutorialDetailsContentTv.getText().length() > 0);
        assertTrue(article.binding.tutorialDetailsContentTv.getText().toString().contains("Purdue University"));
        assertEquals(View.GONE, article.binding.playVideoBtn.getVisibility());
        // Back returns to the list.
        article.onBackPressed();
        // Back finishes the details activity rather than navigating within it.
        assertTrue(article.isFinishing());

        // Moving to page 1 brings up the Videos fragment, whose adapter stays null until it has
        // loaded; the wait therefore checks for null first.
        tutorials.tutorialViewPagerLayout.setCurrentItem(1);
        App.waitUntil(() -> videos.adapter != null && videos.adapter.getItemCount() == 9);
        row(videos.tutorialVideoRv, 0).itemView.performClick();
        TutorialDetailsActivity video = (TutorialDetailsActivity) App.next(tutorials);
        App.waitUntil(() -> video.binding.tutorialDetailsContentTv.getText().length() > 0);
        assertEquals(View.VISIBLE, video.binding.playVideoBtn.getVisibility());
    }
}
