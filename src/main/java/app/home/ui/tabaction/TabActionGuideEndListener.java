/*
 * Animation end listener that makes the tab layout's guide view clickable again once the guide
 * animation finishes.
 */
package app.home.ui.tabaction;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.a3733.gamebox.widget.action.TabActionLayout;

public class TabActionGuideEndListener extends AnimatorListenerAdapter {
    public final TabActionLayout tabActionLayout;

    public TabActionGuideEndListener(TabActionLayout tabActionLayout) {
        this.tabActionLayout = tabActionLayout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A null guide view is skipped, so an animation that ends without one does nothing.
        if (tabActionLayout.guideView != null) {
            tabActionLayout.guideView.setClickable(true);
        }
    }
}
