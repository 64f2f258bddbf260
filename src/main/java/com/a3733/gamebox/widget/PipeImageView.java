/*
 * A centre-cropped image view that can reveal its picture through a growing circular clip.
 * setPosition sets the circle's centre. startInFirstTime animates progress from 0 to 1 over 500
 * ms. onDraw clips to a circle whose radius is progress times the distance to the farthest corner.
 * Outside the animation progress stays at 1 and the image draws normally.
 */
package com.a3733.gamebox.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Top background of the game detail page. startInFirstTime reveals the image once, as a circle
 * growing from the point given to setPosition.
 */
public class PipeImageView extends AppCompatImageView {

    /**
     * Both callbacks are optional.
     */
    public interface OnAnimationListener {
        default void onAnimationStart() {
        }

        default void onAnimationEnd() {
        }
    }

    /**
     * Centre in view pixels. If setPosition is never called, the circle grows from the top-left
     * corner.
     */
    public int centerX;
    public int centerY;
    /**
     * 0..1 share of the distance to the farthest corner; 1 draws the whole image.
     */
    public float progress = 1f;
    public boolean started;
    public OnAnimationListener onAnimationListener;
    /**
     * Reused on every frame and reset before each use.
     */
    public final Path clipPath = new Path();

    public PipeImageView(Context context) {
        this(context, null);
    }

    public PipeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setPosition(int x, int y) {
        centerX = x;
        centerY = y;
    }

    public void setOnAnimationListener(OnAnimationListener listener) {
        onAnimationListener = listener;
    }

    /**
     * Runs the reveal only on the first call; later calls leave the image as it is.
     */
    public void startInFirstTime() {
        if (started) {
            return;
        }
        started = true;
        // progress stays 1 until the first update arrives, so the full image shows up to that
        // moment.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(500L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (onAnimationListener != null) {
                    onAnimationListener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Forces the full image at the end, even if the last frame stopped short of 1.
                progress = 1f;
                invalidate();
                if (onAnimationListener != null) {
                    onAnimationListener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (progress >= 1f) {
            super.onDraw(canvas);
            return;
        }
        // Example: a 1000x600 view with its centre at (200,100) gives dx 800 and dy 500, so
        // maxRadius is about 943. At progress 0.5 the circle radius is about 472.
        float dx = Math.max(centerX, getWidth() - centerX);
        float dy = Math.max(centerY, getHeight() - centerY);
        float maxRadius = (float) Math.sqrt(dx * dx + dy * dy);
        clipPath.reset();
        clipPath.addCircle(centerX, centerY, maxRadius * progress, Path.Direction.CW);
        // save and restore keep the clip from affecting anything drawn after this view.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
