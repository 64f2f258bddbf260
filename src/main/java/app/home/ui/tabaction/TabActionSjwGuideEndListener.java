/*
 * Animation end listener that makes the Sjw layout's guide view clickable again when the scroll
 * animation ends. With no guide view it does nothing.
 */
package app.home.ui.tabaction;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.a3733.gamebox.widget.action.TabActionSjwLayout;

public class TabActionSjwGuideEndListener extends AnimatorListenerAdapter {
    public final TabActionSjwLayout layout;

    public TabActionSjwGuideEndListener(TabActionSjwLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (layout.guideView != null) {
            layout.guideView.setClickable(true);
        }
    }
}
