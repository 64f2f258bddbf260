/*
 * Radio button that draws a red circle over its normal content while showRedPoint is set. init
 * sets the paint colour and radius on each construction. setShowRedPosint changes the flag and
 * asks for a redraw. onDraw places the circle next to the top compound drawable, or in the
 * top-right padding corner when there is none.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Bottom tab button that can draw a small red dot at the top-right corner of its top icon.
 */
public class RedPointRadioButton extends AppCompatRadioButton {

    /**
     * onDraw reads this flag; change it through setShowRedPosint so the view is invalidated.
     */
    public boolean showRedPoint;
    public final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float pointRadius;

    public RedPointRadioButton(Context context) {
        this(context, null);
    }

    public RedPointRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RedPointRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        pointPaint.setColor(0xFFFF3B30);
        // This is 4 dp in pixels, for example 12 px at density 3.
        pointRadius = 4 * getResources().getDisplayMetrics().density;
    }

    public void setShowRedPosint(boolean show) {
        // Setting the same value again skips invalidate, so it causes no extra redraw.
        if (showRedPoint != show) {
            showRedPoint = show;
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showRedPoint) {
            return;
        }
        float cx;
        float cy;
        // Index 1 of getCompoundDrawables is the top drawable.
        Drawable top = getCompoundDrawables()[1];
        if (top != null) {
            // Just outside the top-right corner of the icon, which is centred horizontally.
            cx = getWidth() / 2f + top.getBounds().width() / 2f;
            cy = getPaddingTop() + pointRadius;
        } else {
            // Without a top icon, the dot's centre sits one diameter in from the right padding
            // edge and one diameter down from the top padding edge.
            cx = getWidth() - getPaddingRight() - pointRadius * 2;
            cy = getPaddingTop() + pointRadius * 2;
        }
        canvas.drawCircle(cx, cy, pointRadius, pointPaint);
    }
}
