/*
 * Page listener for the game detail pager that reacts only to selection. It may scroll the shown
 * list fragment back to the top, and it turns pull-to-refresh off on page 0 and on for every other
 * page.
 */
package app.game.detail;

import androidx.viewpager.widget.ViewPager;

import cn.melsavio.libraries.base.HMBaseFragment;
import cn.melsavio.libraries.base.HMBaseRecyclerFragment;

import com.a3733.gamebox.ui.game.GameDetailActivity;

public class DetailPageChangeListener implements ViewPager.OnPageChangeListener {
    public final GameDetailActivity activity;

    public DetailPageChangeListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The fragment is looked up by the pager's current item, not by the position argument. It
        // is scrolled to the top only when it is a recycler fragment and layoutArrow is shorter
        // than fuliBottomSpace.
        HMBaseFragment fragment = activity.pagerAdapter
                .getItem(activity.viewPager.getCurrentItem());
        if (fragment != null && fragment instanceof HMBaseRecyclerFragment) {
            if (activity.layoutArrow.getHeight() < activity.fuliBottomSpace) {
                ((HMBaseRecyclerFragment) fragment).scrollToTop();
            }
        }
        activity.swipeRefreshLayout.setEnabled(position != 0);
    }
}
