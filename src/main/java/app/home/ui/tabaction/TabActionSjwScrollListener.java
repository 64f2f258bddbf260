/*
 * Animation update listener that scrolls the Sjw tab strip horizontally to each animated float
 * value, truncated to an int pixel offset.
 */
package app.home.ui.tabaction;

import android.animation.ValueAnimator;

import com.a3733.gamebox.widget.action.TabActionSjwLayout;

public class TabActionSjwScrollListener implements ValueAnimator.AnimatorUpdateListener {
    public final TabActionSjwLayout layout;

    public TabActionSjwScrollListener(TabActionSjwLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        layout.scrollView.scrollTo((int) value, 0);
    }
}
