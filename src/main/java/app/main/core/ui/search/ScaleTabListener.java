/*
 * Page change listener for the search pager. It reacts only to a finished page selection, passing
 * the new index to SearchActivity.scaleTabs, and ignores scroll progress.
 */
package app.main.core.ui.search;

import androidx.viewpager.widget.ViewPager;

import com.a3733.gamebox.ui.game.SearchActivity;

/**
 * 翻页时放大当前页的标签
 */
public class ScaleTabListener implements ViewPager.OnPageChangeListener {

    public final SearchActivity activity;

    public ScaleTabListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.scaleTabs(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
