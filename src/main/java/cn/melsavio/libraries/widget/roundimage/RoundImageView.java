/*
 * An image view that clips its drawing to a rounded rectangle covering the whole view when radius
 * is positive; otherwise it draws exactly as AppCompatImageView.
 */
package cn.melsavio.libraries.widget.roundimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * 圆角半径，单位 dp
     */
    public int radius;
    public Path clipPath = new Path();
    public RectF rect = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radius > 0) {
            // Converted on every draw; e.g. 8 dp at density 3 makes a 24 px corner.
            float r = radius * getResources().getDisplayMetrics().density;
            clipPath.reset();
            rect.set(0, 0, getWidth(), getHeight());
            clipPath.addRoundRect(rect, r, r, Path.Direction.CW);
            // save and restore keep the clip limited to this view's own drawing.
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
