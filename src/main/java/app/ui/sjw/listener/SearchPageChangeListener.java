/*
 * Hides the soft keyboard of the search field each time the pager settles on another result page.
 * Scroll progress and scroll-state changes are ignored.
 */
package app.ui.sjw.listener;

import androidx.viewpager.widget.ViewPager;

import com.a3733.gamebox.sjw.tabfragment.childfragment.SearchSjwActivity;

import lib.base.common.util.KeyboardUtils;

/**
 * 翻到另一类结果时收起键盘，让结果露出来
 */
public class SearchPageChangeListener implements ViewPager.OnPageChangeListener {

    public final SearchSjwActivity activity;

    public SearchPageChangeListener(SearchSjwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // This runs once per new selection, not on every drag frame, so the keyboard closes only
        // when the page choice is made.
        KeyboardUtils.hideKeyboard(activity.self, activity.etSearch);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
