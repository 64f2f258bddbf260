/*
 * Measures the Sjw tab strip's scroll range and redraws its indicator. When delay exceeds 5, it
 * waits 500 ms, shows the index tab guide, and plays a back-and-forth scroll over the tabs while
 * the guide ignores clicks.
 */
package app.home.ui.tabaction;

import android.animation.ValueAnimator;
import android.os.Handler;

import com.a3733.gamebox.widget.action.TabActionSjwLayout;
import com.a3733.gamebox.widget.guideview.IndexTabGuideView;

public class TabActionSjwGuideRunnable implements Runnable {
    public final TabActionSjwLayout layout;
    public final int delay;

    public TabActionSjwGuideRunnable(TabActionSjwLayout layout, int delay) {
        this.layout = layout;
        this.delay = delay;
    }

    @Override
    public void run() {
        // The scroll range is how far the tab container is wider than the screen, so a 1500 px
        // container on a 1080 px screen gives 420.
        layout.scrollRange = layout.tabContainer.getWidth() - layout.screenWidth;
        layout.indicator.invalidate();

        if (delay > 5) {
            // new Handler() binds to the calling thread's Looper, so run needs a thread that has
            // one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    layout.guideView = IndexTabGuideView.show(layout.getContext(), layout);
                    if (layout.guideView != null) {
                        layout.guideView.setClickable(false);
                        // 创建滚动动画
                        ValueAnimator scrollAnimator = ValueAnimator.ofFloat(0, layout.scrollRange);
                        scrollAnimator.setDuration(500);
                        // One repeat in REVERSE mode plays 0 to scrollRange and back, about 1000
                        // ms in all, and ends at scroll position 0.
                        scrollAnimator.setRepeatCount(1);
                        scrollAnimator.setRepeatMode(ValueAnimator.REVERSE);
                        scrollAnimator.addUpdateListener(new TabActionSjwScrollListener(layout));
                        scrollAnimator.addListener(new TabActionSjwGuideEndListener(layout));
                        scrollAnimator.start();
                    }
                }
            }, 500);
        }
    }
}
