/*
 * Runs when a welfare-panel height animation stops. For a cancelled animator, onAnimationCancel
 * fires before onAnimationEnd, so the cancelled flag lets onAnimationEnd tell a finished run from
 * an interrupted one. A finished run records the state in the activity, turns the arrow, sizes the
 * content text and the container, and switches the app bar's scroll flags.
 */
package box.app.core.ui.gamedetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.google.android.material.appbar.AppBarLayout;

import lib.common.base.util.IntentUtils;

/**
 * Puts the welfare panel into its final state once the height animation ends, as toggleFuli does
 * when no animation is needed. A cancelled animation (replaced by a newer one) applies nothing.
 */
public class FuliAnimatorListener extends AnimatorListenerAdapter {
    public final GameDetailActivity activity;
    public final boolean expand;
    public boolean cancelled;

    public FuliAnimatorListener(GameDetailActivity activity, boolean expand) {
        this.activity = activity;
        this.expand = expand;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Also skips when the activity is finishing or destroyed, so no layout is changed on a
        // page that is going away.
        if (cancelled || IntentUtils.isFinishingOrDestroyed(activity.self)) {
            return;
        }
        activity.fuliExpanded = expand;
        activity.ivArrow.setRotation(expand ? 180 : 0);
        if (expand) {
            // When expanding, content shorter than fuliExpandedHeight is stretched to fill the
            // space under the title. For example, 600 with a title of 80 gives 520. Taller content
            // keeps its natural height.
            if (activity.tvFuliContent.getHeight() < activity.fuliExpandedHeight) {
                activity.tvFuliContent.getLayoutParams().height = activity.fuliExpandedHeight - activity.tvFuliTitle.getHeight();
            } else {
                activity.tvFuliContent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        } else {
            // When collapsing, the scroll view first goes back to the top, so the first lines stay
            // visible. A collapsible panel is then clamped to 3 lines again.
            activity.fuliSrcollView.scrollTo(0, 0);
            activity.tvFuliContent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (activity.fuliCollapsible) {
                activity.tvFuliContent.setMaxLines(3);
            }
        }
        activity.tvFuliContent.requestLayout();
        // The container is set to the exact end height, the value the update listener was driving
        // it toward.
        activity.fuliContainer.getLayoutParams().height = expand ? activity.fuliExpandedHeight : activity.fuliCollapsedHeight;
        activity.fuliContainer.requestLayout();
        AppBarLayout.LayoutParams lParams = (AppBarLayout.LayoutParams) activity.layoutInfo.getLayoutParams();
        // Flags 0 pin the info layout, so the app bar cannot collapse while the panel is open.
        // When collapsed, the layout scrolls away again until it reaches its minimum height.
        lParams.setScrollFlags(expand ? 0 : AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        // Only the first tab's fragment is notified, and it receives !expand, which is true after
        // collapsing.
        if (activity.viewPager != null && activity.viewPager.getCurrentItem() == 0 && activity.gameDetailFragment != null) {
            activity.gameDetailFragment.noticeOnShowChange(!expand);
        }
    }
}
