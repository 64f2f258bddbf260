/*
 * Drives the welfare container's height frame by frame while FuliAnimatorListener waits to set the
 * final state.
 */
package box.app.core.ui.gamedetail;

import android.animation.ValueAnimator;

import com.a3733.gamebox.ui.game.GameDetailActivity;

/**
 * Applies each animated height to the welfare container.
 */
public class FuliAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final GameDetailActivity activity;

    public FuliAnimatorUpdateListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float animator, such as one made by ValueAnimator.ofFloat. An Integer
        // value would throw ClassCastException.
        float height = (float) animation.getAnimatedValue();
        // The value is truncated, so 240.7 becomes 240. requestLayout applies it on the next
        // layout pass.
        activity.fuliContainer.getLayoutParams().height = (int) height;
        activity.fuliContainer.requestLayout();
    }
}
