/*
 * Jumps to the comment tab by selecting pager page 1, then asks the app bar's behavior to
 * pre-scroll by the pager's screen offset.
 */
package app.game.detail;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.a3733.gamebox.ui.game.GameDetailActivity;

import io.reactivex.functions.Consumer;

public class ScrollToCommentListener implements Consumer<Object> {
    public final GameDetailActivity activity;

    public ScrollToCommentListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.viewPager.setCurrentItem(1);
        int[] position = new int[2];
        // position[1] is the pager's top y on screen; if it sits at 600 px, the behavior is asked
        // to consume a 600 px scroll.
        activity.viewPager.getLocationOnScreen(position);
        CoordinatorLayout.Behavior b = ((CoordinatorLayout.LayoutParams) activity.appBarLayout.getLayoutParams()).getBehavior();
        if (b != null) {
            // collapse the app bar by the target's on-screen offset
            b.onNestedPreScroll(activity.coordinatorLayout, activity.appBarLayout, activity.viewPager, 0, position[1], new int[]{0, 0}, 1);
        }
    }
}
