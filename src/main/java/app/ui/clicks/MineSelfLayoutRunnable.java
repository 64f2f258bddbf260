/*
 * Adjusts the my-self page layout once its views have sizes. It stretches the top action bar under
 * a transparent status bar, sizes the empty view from the space left below llBottom, and sets the
 * top layout's bottom margin from the SVIP layout height.
 */
package app.ui.clicks;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.a3733.gamebox.ui.MainMySelfFragment;

import common.view.ViewUtils;

public class MineSelfLayoutRunnable implements Runnable {

    public final MainMySelfFragment mainMySelfFragment;

    public MineSelfLayoutRunnable(MainMySelfFragment mainMySelfFragment) {
        this.mainMySelfFragment = mainMySelfFragment;
    }

    @Override
    public void run() {
        if (mainMySelfFragment.activity.isFinishing()) {
            return;
        }

        // getHeight reads the laid-out size, so this must run after layout. The status bar height
        // is added only when the status bar is transparent.
        if (mainMySelfFragment.transStatusBar) {
            ViewGroup.LayoutParams params = mainMySelfFragment.layoutTopAction.getLayoutParams();
            int h = mainMySelfFragment.layoutTopAction.getHeight();
            params.height = h + ViewUtils.getStatusBarHeight(mainMySelfFragment.getResources());
            mainMySelfFragment.layoutTopAction.requestLayout();
        }

        // 使 empty 和 bottom 相顶
        int screenH = mainMySelfFragment.getResources().getDisplayMetrics().heightPixels;
        int[] loc = new int[2];
        mainMySelfFragment.llBottom.getLocationOnScreen(loc);
        int bottomY = loc[1] + mainMySelfFragment.llBottom.getHeight();
        // For example, a 1920 screen with llBottom starting at 1500 and 200 high gives bottomY
        // 1700. With 50dp as 150px, emptyH is 70.
        int emptyH = screenH - bottomY - ViewUtils.dp2px(50.0F);
        mainMySelfFragment.empty.getLayoutParams().height = emptyH;
        mainMySelfFragment.empty.requestLayout();

        int svipLayoutH = mainMySelfFragment.rlSvipLayout.getHeight();
        int blank = ViewUtils.dp2px(10.0F) + svipLayoutH;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mainMySelfFragment.layoutTop.getLayoutParams();
        params.bottomMargin = blank;
        mainMySelfFragment.layoutTop.requestLayout();
    }
}
