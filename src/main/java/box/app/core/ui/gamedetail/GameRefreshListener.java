/*
 * Finds the fragment on the pager's current page and forwards the pull-to-refresh to it when it is
 * a recycler fragment. Otherwise the spinner is stopped at once, so it never keeps spinning with
 * nothing loading.
 */
package box.app.core.ui.gamedetail;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.melsavio.libraries.base.HMBaseFragment;
import cn.melsavio.libraries.base.HMBaseRecyclerFragment;

import com.a3733.gamebox.ui.game.GameDetailActivity;

/**
 * Pull-to-refresh of the detail page, enabled only off the first tab: reloads the list of the tab
 * being shown. The tab's load listener (fragmentLoadListener) stops the spinner again.
 */
public class GameRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final GameDetailActivity activity;

    public GameRefreshListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        HMBaseFragment fragment = null;
        // getCount() > 0 keeps getItem from being asked for a page of an empty adapter. With no
        // pager, the fragment stays null.
        if (activity.viewPager != null && activity.pagerAdapter.getCount() > 0) {
            fragment = activity.pagerAdapter.getItem(activity.viewPager.getCurrentItem());
        }
        // instanceof is false for null, so a missing fragment also lands in the branch that stops
        // the spinner.
        if (fragment instanceof HMBaseRecyclerFragment) {
            ((HMBaseRecyclerFragment) fragment).onRefresh();
        } else {
            activity.setRefreshing(false);
        }
    }
}
