/*
 * Listener for a hide animation that writes the behaviour's isHiding field while the animation
 * runs, so the behaviour can tell that a hide is in progress.
 */
package g.c.a.e;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

import cn.melsavio.libraries.magic.ScrollAwareFABBehavior2;

/**
 * Hide animation of ScrollAwareFABBehavior2: keeps isHiding set while it runs, and leaves the
 * button invisible once it has slid away.
 */
public class HideAnimationListener implements ViewPropertyAnimatorListener {
    public final ScrollAwareFABBehavior2 behavior;

    public HideAnimationListener(ScrollAwareFABBehavior2 behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationStart(View view) {
        behavior.isHiding = true;
    }

    @Override
    public void onAnimationEnd(View view) {
        behavior.isHiding = false;
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(View view) {
        // A cancelled hide only clears the flag and leaves the view's visibility as it was.
        behavior.isHiding = false;
    }
}
