/*
 * Keeps the tab row in step with the pager: each newly selected page checks the radio button at
 * the same child index.
 */
package app.ui.modlist.listener;

import androidx.viewpager.widget.ViewPager;

import com.a3733.gamebox.ui.index.mod.ModGameListActivity;

public class ModPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ModGameListActivity activity;

    public ModPageChangeListener(ModGameListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Page position i must match radio child i, so the group needs at least as many children
        // as the pager has pages.
        activity.radioGroup.check(activity.radioGroup.getChildAt(position).getId());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
