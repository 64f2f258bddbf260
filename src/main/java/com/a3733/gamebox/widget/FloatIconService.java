/*
 * A draggable button drawn as a TextView. attachTo adds it to a container and, once the container
 * has a size, places it at the right edge. onTouchEvent handles the whole gesture. A down records
 * start positions and stops any running snap. Moves past the touch slop drag the icon within the
 * container and between the two limits. An up snaps it to the nearer side with toSide or, if it
 * never moved far enough, counts as a click. Set topLimit and bottomLimit before attachTo and
 * before any drag, since placement and dragging both read them.
 */
package com.a3733.gamebox.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mjb.spqsy.R;

import common.view.ViewUtils;

/**
 * 悬浮的客服图标：可上下左右拖动，松手后贴到最近的左右边；上下不越过 topLimit / bottomLimit
 */
public class FloatIconService extends TextView {

    public int topLimit;
    public int bottomLimit;
    /**
     * Width and height of the icon in pixels, used for its layout params and its starting
     * position.
     */
    public int size;
    /**
     * Pixels a finger may move before the touch counts as a drag.
     */
    public int touchSlop;
    /**
     * Raw screen coordinates are kept because the view itself moves during the drag, which would
     * shift coordinates measured relative to it.
     */
    public float downRawX;
    public float downRawY;
    /**
     * The icon's own position at down; the finger's offset is added to it on each move.
     */
    public float downX;
    public float downY;
    public boolean dragging;
    public ValueAnimator sideAnimator;

    public FloatIconService(Context context) {
        super(context);
        size = ViewUtils.dp(50);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setBackgroundResource(R.drawable.shape_home_float_service);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(12);
        setText("客服");
    }

    public void setTopLimit(int topLimit) {
        this.topLimit = topLimit;
    }

    public void setBottomLimit(int bottomLimit) {
        this.bottomLimit = bottomLimit;
    }

    /**
     * 加到 container 上，开始时在右边、离底部 bottomLimit 再高一个图标的位置
     */
    public void attachTo(final ViewGroup container) {
        container.addView(this, new ViewGroup.LayoutParams(size, size));
        // Posted so the container has been laid out, and getWidth and getHeight return real sizes.
        container.post(new Runnable() {
            @Override
            public void run() {
                setX(container.getWidth() - size);
                setY(maxY(container));
            }
        });
    }

    public int maxY(View parent) {
        // Example: parent height 1600, bottomLimit 200 and size 150 give 1600 - 200 - 300 = 1100;
        // if that falls below topLimit, topLimit is used.
        return Math.max(topLimit, parent.getHeight() - bottomLimit - size * 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        if (parent == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a snap still moving the icon, so the recorded start x is where
                // the icon really is.
                release();
                dragging = false;
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = getX();
                downY = getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Until the slop is passed the gesture can still be a tap; once dragging is true,
                // small moves are followed too.
                if (!dragging && Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                    break;
                }
                dragging = true;
                // Example: parent width 1080 and icon width 150 keep x between 0 and 930; y runs
                // from topLimit to the parent height minus bottomLimit minus the icon height.
                float x = Math.min(Math.max(0, downX + dx), parent.getWidth() - getWidth());
                float y = Math.min(Math.max(topLimit, downY + dy), parent.getHeight() - bottomLimit - getHeight());
                setX(x);
                setY(y);
                break;
            }
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    toSide(parent);
                } else {
                    // performClick runs the click listener and the accessibility event, since this
                    // method consumes every touch itself.
                    performClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    toSide(parent);
                }
                break;
        }
        // Returning true for every action keeps the following move and up events coming to this
        // view.
        return true;
    }

    public final void toSide(View parent) {
        // Example: with parent width 1080 and icon width 150, an icon at x 400 has its centre at
        // 475 < 540 and snaps to 0; at x 500 the centre is 575, so it goes to 930.
        float target = getX() + getWidth() / 2f < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        sideAnimator = ValueAnimator.ofFloat(getX(), target);
        // The snap takes 200 ms and changes only x; y stays where the drag left it.
        sideAnimator.setDuration(200);
        sideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setX((float) animation.getAnimatedValue());
            }
        });
        sideAnimator.start();
    }

    /**
     * 停掉还在进行的贴边动画
     */
    public void release() {
        if (sideAnimator != null) {
            sideAnimator.cancel();
            sideAnimator = null;
        }
    }
}
