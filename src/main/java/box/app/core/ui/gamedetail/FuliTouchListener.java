/*
 * Turns a touch gesture on the welfare panel into a toggleFuli call. ACTION_DOWN stores the raw y
 * in downY, and ACTION_UP compares the vertical travel with touchSlop. fuliTouching marks the
 * activity while a finger is down and is cleared on both up and cancel.
 */
package box.app.core.ui.gamedetail;

import android.view.MotionEvent;
import android.view.View;

import com.a3733.gamebox.ui.game.GameDetailActivity;

/**
 * Touches on the welfare panel: a tap toggles it, a downward drag opens it and an upward drag
 * closes it. Only a panel whose text was clamped (fuliCollapsible) reacts.
 */
public class FuliTouchListener implements View.OnTouchListener {
    public final GameDetailActivity activity;
    public float downY;

    public FuliTouchListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets touches on a non-collapsible panel pass on to other handlers.
        if (!activity.fuliCollapsible) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates keep the distance right even if the panel resizes under
                // the finger.
                downY = event.getRawY();
                activity.fuliTouching = true;
                return true;
            case MotionEvent.ACTION_UP:
                activity.fuliTouching = false;
                float dy = event.getRawY() - downY;
                GameDetailActivity.initFuliSize(activity);
                // Take touchSlop 16. dy 10 is a tap and flips the state; dy 40 while collapsed
                // opens; dy -40 while expanded closes; dy 40 while already expanded does nothing.
                if (Math.abs(dy) < activity.touchSlop) {
                    GameDetailActivity.toggleFuli(activity, !activity.fuliExpanded);
                } else if (dy > 0 && !activity.fuliExpanded) {
                    GameDetailActivity.toggleFuli(activity, true);
                } else if (dy < 0 && activity.fuliExpanded) {
                    GameDetailActivity.toggleFuli(activity, false);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                activity.fuliTouching = false;
                return true;
        }
        // Moves and other actions are consumed as well; the decision waits for ACTION_UP.
        return true;
    }
}
