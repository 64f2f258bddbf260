/*
 * Animator update listener for MainActionPanel items that scales the view evenly on both axes and
 * leaves alpha unchanged.
 */
package app.home.ui.dialog;

import android.animation.ValueAnimator;
import android.view.View;

import com.a3733.gamebox.widget.dialog.MainActionPanel;

public class PanelScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public PanelScaleListener(MainActionPanel panel, View vItemPanel) {
        this.view = vItemPanel;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be a Float. The panel passed to the constructor is not kept.
        float v = (float) animation.getAnimatedValue();
        view.setScaleX(v);
        view.setScaleY(v);
    }
}
