/*
 * Runs after tvFuliContent has been laid out and decides whether that text becomes collapsible or
 * is shown in full. Text over three lines is clamped to three and marked collapsible and
 * collapsed. Shorter text gets 10dp of bottom padding, and layoutArrow is shrunk to zero height.
 * In both cases layoutFuli is made visible and initFuliSize is posted to run afterwards.
 */
package app.game.detail;

import android.view.View;

import com.a3733.gamebox.ui.game.GameDetailActivity;

import common.view.ViewUtils;
import lib.common.base.util.IntentUtils;

public class FuliLayoutRunnable implements Runnable {
    public final GameDetailActivity activity;

    public FuliLayoutRunnable(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Nothing is touched once the activity is finishing or destroyed.
        if (IntentUtils.isFinishingOrDestroyed(activity.self)) return;
        // getLineCount reports 0 before layout, so this only works once the view has been
        // measured. For example, 5 lines become 3 with fuliExpanded false.
        if (activity.tvFuliContent.getLineCount() > 3) {
            activity.tvFuliContent.setMaxLines(3);
            activity.layoutFuli.setVisibility(View.VISIBLE);
            activity.fuliCollapsible = true;
            activity.fuliExpanded = false;
        } else {
            activity.layoutFuli.setVisibility(View.VISIBLE);
            activity.tvFuliContent.setPadding(activity.tvFuliContent.getPaddingLeft(),
                    activity.tvFuliContent.getPaddingTop(),
                    activity.tvFuliContent.getPaddingRight(),
                    ViewUtils.dp2px(10.0F));
            // DEFAULT_TOP_LENGTH is zeroed on the activity itself, so later code that reads it
            // also sees no arrow height.
            activity.DEFAULT_TOP_LENGTH = 0;
            activity.layoutArrow.getLayoutParams().height = activity.DEFAULT_TOP_LENGTH;
            activity.layoutArrow.requestLayout();
        }
        // Posted so initFuliSize runs later, after these size changes; finishing is checked
        // again since the activity can close meanwhile.
        activity.tvFuliContent.post(new Runnable() {
            @Override
            public void run() {
                if (IntentUtils.isFinishingOrDestroyed(activity.self)) return;
                GameDetailActivity.initFuliSize(activity);
            }
        });
    }
}
