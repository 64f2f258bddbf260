/*
 * Draws numStars star paths in a row and turns touches into a whole-star rating. onMeasure asks
 * for 28 dp stars with 6 dp gaps. onDraw and onTouchEvent both take the star size from the real
 * content box through starSize, with the gap fixed at 0.2 of a star, so drawing and hit-testing
 * always agree. buildStar rewrites the shared starPath for each star just before that star is
 * drawn.
 */
package cn.melsavio.libraries.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分控件，点击或滑动选择整数星级
 */
public class SimpleRatingBar extends View {

    public int numStars = 5;
    public float rating;
    public int starColor = 0xFFFFB300;
    public int emptyColor = 0xFFDDDDDD;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path starPath = new Path();

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        // Clamped to 0..numStars. Fractional values are kept, but onDraw rounds them, so 2.5
        // lights three stars and 2.4 lights two.
        this.rating = Math.max(0, Math.min(numStars, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int starSize = (int) (28 * density);
        int gap = (int) (6 * density);
        int w = numStars * starSize + (numStars - 1) * gap + getPaddingLeft() + getPaddingRight();
        int h = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    public float starSize() {
        float contentW = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentH = getHeight() - getPaddingTop() - getPaddingBottom();
        // The largest size at which numStars stars plus numStars-1 gaps of 0.2 size fit the width,
        // capped by the height; e.g. 5 stars in a 280 px width give 280 / 5.8 ≈ 48.3 px.
        return Math.min(contentH, contentW / (numStars + (numStars - 1) * 0.2f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        float gap = size * 0.2f;
        for (int i = 0; i < numStars; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            paint.setColor(i < Math.round(rating) ? starColor : emptyColor);
            buildStar(left + size / 2, getPaddingTop() + size / 2, size / 2);
            canvas.drawPath(starPath, paint);
        }
    }

    public void buildStar(float cx, float cy, float r) {
        starPath.reset();
        float inner = r * 0.45f;
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart, starting straight up. Even points lie on the outer
            // radius and odd ones on the inner radius of 0.45 r, which gives five tips.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : inner;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (i == 0) starPath.moveTo(x, y);
            else starPath.lineTo(x, y);
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float size = starSize();
            float x = event.getX() - getPaddingLeft();
            // Each star plus its trailing gap spans 1.2 size, so rounding the slot up names the
            // star under the finger; e.g. size 48 and x 100 give 100 / 57.6 ≈ 1.74, and ceil makes
            // it 2.
            int stars = (int) Math.ceil(x / (size * 1.2f));
            // A touch left of the first star or past the last still gives 1 or numStars, so
            // touching never sets the rating to zero.
            setRating(Math.max(1, Math.min(numStars, stars)));
            if (action == MotionEvent.ACTION_DOWN) {
                // Stops a scrolling parent from taking the following MOVE events while the finger
                // drags across the stars.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
