/*
 * Keeps the radio group in step with the pager: when a page index is selected, the child button at
 * that same index is checked. Only selection matters, and the scroll callbacks do nothing.
 */
package app.http.callback;

import androidx.viewpager.widget.ViewPager;

public class CategoryPagerListener implements ViewPager.OnPageChangeListener {

    public final ListLoadCallback owner;

    public CategoryPagerListener(ListLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int index) {
        owner.activity.radioGroup.check(owner.activity.radioGroup.getChildAt(index).getId());
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
