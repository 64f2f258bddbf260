/*
 * Listener for a show animation that sets the behaviour's isShowing field while the animation runs
 * and clears it on end or on cancel.
 */
package g.c.a.e;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

import cn.melsavio.libraries.magic.ScrollAwareFABBehavior2;

/**
 * Show animation of ScrollAwareFABBehavior2: makes the button visible as it starts and keeps
 * isShowing set while it runs.
 */
public class ShowAnimationListener implements ViewPropertyAnimatorListener {
    public final ScrollAwareFABBehavior2 behavior;

    public ShowAnimationListener(ScrollAwareFABBehavior2 behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationStart(View view) {
        behavior.isShowing = true;
        // The view is made visible at the start, since an INVISIBLE view is not drawn and the
        // slide-in would not be seen.
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(View view) {
        behavior.isShowing = false;
    }

    @Override
    public void onAnimationCancel(View view) {
        behavior.isShowing = false;
    }
}
