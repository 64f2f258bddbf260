/*
 * Animation update listener that scrolls the tab strip horizontally to each animated value.
 */
package app.home.ui.tabaction;

import android.animation.ValueAnimator;

import com.a3733.gamebox.widget.action.TabActionLayout;

public class TabActionScrollListener implements ValueAnimator.AnimatorUpdateListener {
    public final TabActionLayout tabActionLayout;

    public TabActionScrollListener(TabActionLayout tabActionLayout) {
        this.tabActionLayout = tabActionLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // getAnimatedValue must return a Float, since it is unboxed to float and then truncated to
        // int, so 120.7 scrolls to x = 120.
        int value = (int) (float) animation.getAnimatedValue();
        tabActionLayout.scrollView.scrollTo(value, 0);
    }
}
