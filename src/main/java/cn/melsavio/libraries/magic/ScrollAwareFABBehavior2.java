/*
 * CoordinatorLayout behaviour that slides a floating action button down out of place while content
 * scrolls down and slides it back on scroll up, animating translationY itself instead of calling
 * hide and show. It reacts only to vertical nested scrolls whose consumed distance passes three
 * pixels, and skips starting an animation while isHiding or isShowing is set; nothing in this
 * class writes those flags, and the animation listeners are given this instance.
 */
package cn.melsavio.libraries.magic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import g.c.a.e.HideAnimationListener;
import g.c.a.e.ShowAnimationListener;

public class ScrollAwareFABBehavior2 extends FloatingActionButton.Behavior {
    public ScrollAwareFABBehavior2() {
        super();
    }

    public ScrollAwareFABBehavior2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        return dependency instanceof RecyclerView;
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

        if (dyConsumed > 3) {
            if (isHiding) {
                return;
            }
            int bottomOffset;
            // The hide distance is the button height plus its bottom margin, so a 56 px button
            // with a 16 px margin moves 72 px down.
            int translationY = child.getHeight();
            ViewGroup.LayoutParams param = child.getLayoutParams();
            if (param instanceof ViewGroup.MarginLayoutParams) {
                bottomOffset = ((ViewGroup.MarginLayoutParams) param).bottomMargin;
            } else {
                bottomOffset = 0;
            }
            translationY += bottomOffset;
            ViewPropertyAnimatorCompat a = ViewCompat.animate(child);
            a.translationY(translationY);
            a.setInterpolator(interpolator);
            // withLayer renders the button into a hardware layer for the length of the animation.
            a.withLayer();
            a.setListener(new HideAnimationListener(this));
            a.start();
        } else if (dyConsumed < -3) {
            if (isShowing) {
                return;
            }
            ViewPropertyAnimatorCompat a = ViewCompat.animate(child);
            // Showing returns translationY to 0, the laid-out position, whatever distance the hide
            // used.
            a.translationY(0f);
            a.setInterpolator(interpolator);
            a.withLayer();
            a.setListener(new ShowAnimationListener(this));
            a.start();
        }
    }

    public static final Interpolator interpolator = new FastOutSlowInInterpolator();
    /**
     * Public and unset here; they start false, so until something sets them every qualifying
     * scroll starts a new animation.
     */
    public boolean isHiding = false;
    public boolean isShowing = false;
}
