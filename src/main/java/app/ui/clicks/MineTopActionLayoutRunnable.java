/*
 * Grows the mine page's top action bar by the status bar height, so its content sits below the
 * status bar area.
 */
package app.ui.clicks;

import android.view.ViewGroup;

import com.a3733.gamebox.ui.MainMineFragment;

import common.view.ViewUtils;

public class MineTopActionLayoutRunnable implements Runnable {

    public final MainMineFragment mainMineFragment;

    public MineTopActionLayoutRunnable(MainMineFragment mainMineFragment) {
        this.mainMineFragment = mainMineFragment;
    }

    @Override
    public void run() {
        ViewGroup.LayoutParams params = mainMineFragment.layoutTopAction.getLayoutParams();
        // The current laid-out height is read, so this must run once the view has been laid out;
        // before layout it is zero.
        int h = mainMineFragment.layoutTopAction.getHeight();
        params.height = h + ViewUtils.getStatusBarHeight(mainMineFragment.getResources());
        mainMineFragment.layoutTopAction.requestLayout();
    }
}
