/*
 * Animator update listener for MainActionPanel items that sets alpha and both scale axes from one
 * animated float.
 */
package app.home.ui.dialog;

import android.animation.ValueAnimator;
import android.view.View;

import com.a3733.gamebox.widget.dialog.MainActionPanel;

public class PanelAlphaScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public PanelAlphaScaleListener(MainActionPanel panel, View vItemPanel) {
        this.view = vItemPanel;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Float values are required for the cast. At 0.25 the view is a quarter opaque and a
        // quarter size.
        float v = (float) animation.getAnimatedValue();
        view.setAlpha(v);
        view.setScaleX(v);
        view.setScaleY(v);
    }
}
