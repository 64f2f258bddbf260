/*
 * An image view whose transformOut shrinks it to half size while fading it out over DURATION ms,
 * then reports STATE_OUT to the given listener, which may be null.
 */
package cn.melsavio.libraries.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 图片查看页的图片，关闭时缩小淡出
 */
public class SmoothImageView extends AppCompatImageView {

    public enum TransformState {
        STATE_IN, STATE_OUT
    }

    public interface TransformOutListener {
        void onTransformCompleted(TransformState transformState);
    }

    public static final int DURATION = 250;

    public SmoothImageView(Context context) {
        super(context);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void transformOut(final TransformOutListener listener) {
        animate().scaleX(0.5f).scaleY(0.5f).alpha(0f).setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The ViewPropertyAnimator belongs to the view and is reused, so the
                        // listener is cleared to keep it from firing again for later animations on
                        // this view.
                        animate().setListener(null);
                        if (listener != null) {
                            listener.onTransformCompleted(TransformState.STATE_OUT);
                        }
                    }
                }).start();
    }
}
