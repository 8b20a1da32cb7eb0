/*
 * Backs a two-tab pager of tutorial articles and tutorial videos. Both fragments are created once
 * in the constructor and kept, and getItem hands out those same instances rather than creating new
 * ones.
 */
package app.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.braveza.R;
import com.braveza.fragments.TutorialArticleFragment;
import com.braveza.fragments.TutorialVideoFragment;

import java.util.ArrayList;
import java.util.List;

public class TutorialPagerAdapter extends FragmentPagerAdapter {
    /**
     * Indexed in step with fragments: position 0 is articles and 1 is videos, and getCount reads
     * this array, so both must keep the same length and order.
     */
    public String[] titles;
    public List<Fragment> fragments = new ArrayList<>();
    public TutorialArticleFragment articlesFragment;
    public TutorialVideoFragment videosFragment;


    public TutorialPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        articlesFragment = TutorialArticleFragment.newInstance();
        videosFragment = TutorialVideoFragment.newInstance();
        titles =  new String[]{context.getString(R.string.tab_title_tutorial_articles),
                context.getString(R.string.tab_title_tutorial_videos)
        };
        fragments.add(articlesFragment);
        fragments.add(videosFragment);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
