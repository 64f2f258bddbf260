/*
 * Animator update listener that scales an item view evenly on both axes from the animated float
 * and leaves its alpha untouched.
 */
package app.home.ui.dialog;

import android.animation.ValueAnimator;
import android.view.View;

import com.a3733.gamebox.widget.dialog.MainSjwActionPanel;

public class MainSjwScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public MainSjwScaleListener(MainSjwActionPanel panel, View vItemPanel) {
        this.view = vItemPanel;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values. A value of 1.0 restores full size.
        float v = (float) animation.getAnimatedValue();
        view.setScaleX(v);
        view.setScaleY(v);
    }
}
