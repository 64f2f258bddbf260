/*
 * Draws 27 labels ("热", then A to Z) in equal-height cells down the view and maps each touch to
 * the cell under the finger. currentIndex is shared by touch handling and by setCurrentLetter, so
 * a highlight from scrolling and a highlight from the finger update the same field. A letter is
 * reported only when that index changes. Releasing or cancelling the touch reports
 * onTouchReleased.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.mjb.spqsy.R;

/**
 * The index bar at the side of a list sorted by pinyin: "热" and A to Z. Touching or sliding over a
 * letter reports it; the letter of the list's current position is drawn highlighted.
 */
public class LetterSideBar extends View {

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);

        // the finger left the bar
        void onTouchReleased();
    }

    public static final String[] LETTERS = {"热", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * One paint is reused for all letters, and its colour is switched for each letter in onDraw.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int textColor;
    public int highlightColor;
    /**
     * -1 means no letter is highlighted.
     */
    public int currentIndex = -1;
    public OnLetterChangedListener listener;

    public LetterSideBar(Context context) {
        this(context, null);
    }

    public LetterSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LetterSideBar);
        // Without attributes, letters are grey 0xFF666666 at 11sp converted to pixels.
        textColor = a.getColor(R.styleable.LetterSideBar_letterTextColor, 0xFF666666);
        float textSize = a.getDimension(R.styleable.LetterSideBar_letterTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        a.recycle();
        highlightColor = getResources().getColor(R.color.privacy_blue);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Highlights the letter of the list's current position; an unknown letter clears it.
     */
    public void setCurrentLetter(String letter) {
        // A null or unmatched letter leaves the index at -1, because equalsIgnoreCase returns
        // false for null; that clears the highlight.
        int index = -1;
        for (int i = 0; i < LETTERS.length; i++) {
            if (LETTERS[i].equalsIgnoreCase(letter)) {
                index = i;
                break;
            }
        }
        // Redraws only when the highlight actually moves.
        if (index != currentIndex) {
            currentIndex = index;
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a height of 540 with no padding gives 540 / 27 = 20 px per cell.
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative and descent positive, so this centres the glyphs vertically in the
        // cell. With ascent -8, descent 2 and 20 px cells, baseline = 10 + 3 = 13.
        float baseline = cellHeight / 2f - (fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == currentIndex ? highlightColor : textColor);
            canvas.drawText(LETTERS[i], x, getPaddingTop() + cellHeight * i + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        // With 20 px cells, y = 45 gives index 2, which is "B". The clamp sends touches in the
        // padding or beyond the view to "热" or "Z".
        int index = (int) ((event.getY() - getPaddingTop()) / cellHeight);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // No callback while the finger stays in the same cell. If setCurrentLetter already
                // highlighted this letter, touching it does not report it either.
                if (index != currentIndex) {
                    currentIndex = index;
                    invalidate();
                    if (listener != null) {
                        listener.onLetterChanged(LETTERS[index]);
                    }
                }
                // Returning true for DOWN keeps MOVE and UP events coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onTouchReleased();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
