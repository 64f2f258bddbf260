/*
 * Animator update listener that applies each animated float to an item view's alpha and to both
 * scale axes at once, so the view fades and grows in step.
 */
package app.home.ui.dialog;

import android.animation.ValueAnimator;
import android.view.View;

import com.a3733.gamebox.widget.dialog.MainSjwActionPanel;

public class MainSjwAlphaScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    /**
     * The panel argument is not stored; only the item view is kept.
     */
    public MainSjwAlphaScaleListener(MainSjwActionPanel panel, View vItemPanel) {
        this.view = vItemPanel;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or the cast throws. At 0.5 the view is half
        // transparent and half size.
        float v = (float) animation.getAnimatedValue();
        view.setAlpha(v);
        view.setScaleX(v);
        view.setScaleY(v);
    }
}
