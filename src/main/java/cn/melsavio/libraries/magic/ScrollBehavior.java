/*
 * Floating action button behaviour that hides a shown button whenever content scrolls more than
 * three pixels in either vertical direction and brings it back one second after scrolling stops.
 * Every nested scroll step cancels and re-posts a delayed show on a Handler, so the show runs only
 * once steps have paused for 1000 ms.
 */
package cn.melsavio.libraries.magic;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import g.c.a.e.FabHideListener;

public class ScrollBehavior extends FloatingActionButton.Behavior {
    public ScrollBehavior() {
        super();
    }

    public ScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        return dependency instanceof RecyclerView ? true : false;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
                                       View directTargetChild, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout,
                               FloatingActionButton child, View target, int dxConsumed,
                               int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (!child.isEnabled()) {
            return;
        }

        // The first child seen is kept so the delayed runnable, which receives no arguments, knows
        // which button to show.
        if (fab == null) {
            fab = child;
        }
        handler.removeCallbacks(showRunnable);
        handler.postDelayed(showRunnable, 1000);

        if (Math.abs(dyConsumed) > 3) {
            if (child.isShown()) {
                child.hide(new FabHideListener(this));
            }
        }
    }

    public FloatingActionButton fab;
    /**
     * Created with no looper argument, so it uses the looper of the thread that builds the
     * behaviour.
     */
    public Handler handler = new Handler();
    private static final Interpolator interpolator = new FastOutSlowInInterpolator();
    public Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            show(fab);
        }
    };

    private void show(final FloatingActionButton button) {
        // The check skips buttons already visible and leaves disabled ones hidden.
        if (!button.isShown() && button.isEnabled()) {
            button.show();
        }
    }
}
