/*
 * Behaviour for a floating action button under a CoordinatorLayout: it is tied to any RecyclerView
 * in the layout, takes part only in vertical nested scrolls, hides the button on downward scroll
 * and shows it on upward scroll, using the button's own hide and show animations.
 */
package cn.melsavio.libraries.magic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import g.c.a.e.FabHideListener;

public class ScrollAwareFABBehavior3 extends FloatingActionButton.Behavior {
    public ScrollAwareFABBehavior3() {
        super();
    }

    public ScrollAwareFABBehavior3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        return dependency instanceof RecyclerView ? true : false;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Scroll events are ignored while the button is disabled, so a disabled button keeps its
        // current visibility.
        if (!child.isEnabled()) {
            return;
        }
        // Only steps beyond three pixels count: dyConsumed 4 hides a shown button, -4 shows a
        // hidden one, and 3 or -3 does nothing.
        if (dyConsumed > 3) {
            if (child.isShown()) {
                child.hide(new FabHideListener(this));
            }
        } else if (dyConsumed < -3) {
            if (!child.isShown()) {
                child.show();
            }
        }
    }

    private static final Interpolator interpolator = new FastOutSlowInInterpolator();
}
