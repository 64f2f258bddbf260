/*
 * Reacts to the end of the detail activity's enter transition. When no shared top background
 * exists but a bitmap is prepared, it shows the bitmap in ivTopBg at half the screen width and
 * 100dp down, then starts the entry animation. Otherwise it clears hasSharedTransition, and the
 * other callbacks do nothing.
 */
package app.game.detail;

import android.transition.Transition;

import com.a3733.gamebox.ui.game.GameDetailActivity;

import common.view.ViewUtils;

public class TransitionEndListener implements Transition.TransitionListener {
    public final GameDetailActivity activity;

    public TransitionEndListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        if (activity.sharedTopBg == null && activity.topBgBitmap != null) {
            if (activity.ivTopBg != null) {
                activity.ivTopBg.setImageBitmap(activity.topBgBitmap);
                activity.ivTopBg.setPosition(activity.getResources().getDisplayMetrics().widthPixels / 2, ViewUtils.dpToPx(100.0f));
                activity.ivTopBg.setOnAnimationListener(new PipeAnimationListener(activity));
                activity.ivTopBg.startInFirstTime();
            }
            // The early return leaves hasSharedTransition unchanged on this path, even when
            // ivTopBg is null.
            return;
        }
        activity.hasSharedTransition = false;
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
