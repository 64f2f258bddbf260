/*
 * Sizes MainMineFragment's empty view so that it fills the screen below itemService, leaving 50dp
 * free at the bottom.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.MainMineFragment;

import common.view.ViewUtils;

public class MineListHeightAdjuster implements Runnable {
    public final MainMineFragment fragment;

    public MineListHeightAdjuster(MainMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int screenHeight = fragment.getResources().getDisplayMetrics().heightPixels;
        int[] location = new int[2];
        fragment.itemService.getLocationOnScreen(location);
        // Example: a 2000px screen, itemService top at 1200px and 300px tall, and 50dp = 150px at
        // 3x density give 2000-1200-300-150 = 350px. itemService must already be laid out, or its
        // location and height read 0.
        int height = screenHeight - location[1] - fragment.itemService.getHeight() - ViewUtils.dp2px(50.0F);
        fragment.empty.getLayoutParams().height = height;
        fragment.empty.requestLayout();
    }
}
