/*
 * Draws a filled rounded rectangle inside the padding, with rounded rectangles that grow outward
 * and fade behind it, and then the child views on top. dispatchDraw does all the animation. Each
 * pass moves every ripple, drops faded ones, adds a new ripple every 1200 ms, and while running
 * schedules the next pass 20 ms later. start begins that loop once, and reverse stops it and
 * clears the ripples.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import common.view.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RippleLayout extends FrameLayout {

    public Paint paint;
    public RectF backgroundRect;
    /**
     * Corner radius of the background; each new ripple starts from this value.
     */
    public float radius = ViewUtils.dp2px(5);
    public List<Ripple> ripples;
    public float rippleScale = 0.6f; // 波纹缩放系数，值越大幅度越大，速度越快
    public boolean running = false;
    public long lastRippleTime;

    public RippleLayout(Context context) {
        this(context, null);
    }

    public RippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xFF5CB5F3);

        backgroundRect = new RectF();
        ripples = new ArrayList<>();

        // 根据分辨率决定波纹速度
        rippleScale = Math.min(getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels) / 1080f;
        // A screen whose short side is 1080 pixels gives 1.0, times 0.8, so ripples grow 0.8 px
        // per frame; smaller screens grow more slowly.
        rippleScale *= 0.8f;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void start() {
        // Only posts a redraw when the loop is idle, so repeated calls do not stack several 20 ms
        // chains.
        if (!running) {
            postInvalidateDelayed(20);
        }
        running = true;
    }

    public void reverse() {
        running = false;
        ripples.clear();
        // Resetting the time lets the next draw spawn a ripple at once.
        lastRippleTime = 0;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        Iterator<Ripple> iterator = ripples.iterator();
        while (iterator.hasNext()) {
            Ripple ripple = iterator.next();
            // 圆角矩形
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            // Bounds reach radius pixels beyond the padded background and are clamped to the view,
            // so ripples show only in the padding area.
            ripple.bounds.left = getPaddingLeft() - ripple.radius;
            ripple.bounds.top = getPaddingTop() - ripple.radius;
            ripple.bounds.right = width - getPaddingRight() + ripple.radius;
            ripple.bounds.bottom = height - getPaddingBottom() + ripple.radius;
            paint.setAlpha(ripple.alpha);

            // Bounds are computed before the radius grows, so a new ripple, starting at radius 0,
            // first draws exactly at the background edge.
            ripple.radius += ripple.speed;
            if (ripple.bounds.left < 0) ripple.bounds.left = 0;
            if (ripple.bounds.top < 0) ripple.bounds.top = 0;
            if (ripple.bounds.right > width) ripple.bounds.right = width;
            if (ripple.bounds.bottom > height) ripple.bounds.bottom = height;
            ripple.cornerRadius += 0.1f;
            // Alpha starts at 120 and drops by 1 per frame, so a ripple lasts 120 frames, about
            // 2.4 s at the 20 ms pace. With the 1200 ms spawn interval, about two ripples overlap.
            ripple.alpha -= ripple.alphaStep;

            canvas.drawRoundRect(ripple.bounds, ripple.cornerRadius, ripple.cornerRadius, paint);
            if (ripple.alpha <= 0) {
                iterator.remove();
            }
        }

        // 背景
        backgroundRect.left = getPaddingLeft();
        backgroundRect.top = getPaddingTop();
        backgroundRect.right = getMeasuredWidth() - getPaddingRight();
        backgroundRect.bottom = getMeasuredHeight() - getPaddingBottom();
        // The opaque background is drawn after the ripples, so it covers their inner parts.
        paint.setAlpha(255);
        canvas.drawRoundRect(backgroundRect, radius, radius, paint);

        if (System.currentTimeMillis() - lastRippleTime >= 1200) {
            lastRippleTime = System.currentTimeMillis();
            ripples.add(new Ripple());
        }
        if (running) {
            postInvalidateDelayed(20);
        }
        // Children are drawn last, above the background.
        super.dispatchDraw(canvas);
    }

    // 单个波纹效果
    public class Ripple {
        /**
         * Grows by 0.1 each frame, starting from the layout's radius.
         */
        public float cornerRadius;
        public float radius;
        public int alpha = 120;
        public float speed;
        public int alphaStep = 1;
        public RectF bounds = new RectF();

        Ripple() {
            this.cornerRadius = RippleLayout.this.radius;
            // Speed is copied at creation, so later changes to rippleScale affect only new
            // ripples.
            this.speed = rippleScale;
        }
    }

}
