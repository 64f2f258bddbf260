/*
 * Draws a 3x3 prize board and moves a highlight around its eight outer cells. The constructor
 * builds one icon-and-name cell per RING entry; init fills the cells from the prize list and sets
 * itemCount, which limits how far the highlight travels. startGame posts stepRunnable on the main
 * looper. Each step moves the highlight one cell, shortens the delay while running and lengthens
 * it after tryToStop, and ends the game once the delay has reached its maximum and the highlight
 * is on stopIndex. onMeasure and onLayout keep the board square, place the cells by RING and put
 * every other child in the centre.
 */
package com.turntable.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import turntable.grid.View9GridItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 lucky-draw panel: up to 8 prizes on the outer cells, clockwise from the top left. While a game
 * runs, a highlight goes round the cells, speeding up; after tryToStop it slows down and stops on
 * the requested cell, then the listener is told. Children given in XML are laid out in the centre
 * cell (e.g. the draw button).
 */
public class LuckyMonkeyPanelView extends FrameLayout {

    public interface GameListener {
        default void onGameEnd() {
        }
    }

    /** Grid (row, column) of the outer cells, clockwise from the top left. */
    private static final int[][] RING = {{0, 0}, {0, 1}, {0, 2}, {1, 2}, {2, 2}, {2, 1}, {2, 0}, {1, 0}};

    /**
     * Delays between steps, in ms: the first step waits START_INTERVAL, speeding up goes down to
     * MIN_INTERVAL, and slowing down goes up to MAX_INTERVAL.
     */
    private static final int START_INTERVAL = 200;
    private static final int MIN_INTERVAL = 50;
    private static final int MAX_INTERVAL = 300;

    /**
     * Kept in RING order and added as children first, so cells.indexOf in onLayout maps a child to
     * its RING slot.
     */
    private final List<LinearLayout> cells = new ArrayList<>();
    /**
     * Posting to the main looper makes every step touch the views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GameListener gameListener;

    private int itemCount;
    /**
     * -1 means no cell is highlighted, so the first step of a fresh game lands on cell 0.
     */
    private int currentIndex = -1;
    private int stopIndex;
    private int interval;
    private boolean gameRunning;
    private boolean tryToStop;

    /**
     * Steps only while gameRunning is true; state is read and written on the main thread.
     */
    private final Runnable stepRunnable = new Runnable() {
        @Override
        public void run() {
            // reset and onDetachedFromWindow clear gameRunning, so a step that was already queued
            // returns here without posting again.
            if (!gameRunning) {
                return;
            }
            // With no prizes the highlight does not move, which also avoids the modulo by zero.
            if (itemCount > 0) {
                setHighlight((currentIndex + 1) % itemCount);
            }
            if (tryToStop) {
                // Slowing down adds 20 ms per step; from 50 it takes 13 steps to reach the 300
                // cap. After that, the game goes on until the highlight reaches stopIndex, which
                // takes at most one more lap.
                interval = Math.min(interval + 20, MAX_INTERVAL);
                // The check runs after the move, so the last highlighted cell is stopIndex itself.
                // With no prizes the game ends on the first step after tryToStop.
                if (itemCount == 0 || (interval >= MAX_INTERVAL && currentIndex == stopIndex)) {
                    gameRunning = false;
                    tryToStop = false;
                    if (gameListener != null) {
                        gameListener.onGameEnd();
                    }
                    return;
                }
            } else {
                // Speeding up removes 10 ms per step, so going from 200 to the 50 floor takes 15
                // steps.
                interval = Math.max(interval - 10, MIN_INTERVAL);
            }
            // Only one chain of steps runs at a time, because startGame removes any pending step
            // before posting.
            handler.postDelayed(this, interval);
        }
    };

    public LuckyMonkeyPanelView(Context context) {
        this(context, null);
    }

    public LuckyMonkeyPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < RING.length; i++) {
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            ImageView ivIcon = new ImageView(context);
            ivIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Child 0 of each cell is the icon and child 1 is the name; init relies on this order.
            int iconSize = dp(40);
            cell.addView(ivIcon, new LinearLayout.LayoutParams(iconSize, iconSize));
            TextView tvName = new TextView(context);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvName.setTextColor(Color.parseColor("#8A4B00"));
            tvName.setSingleLine(true);
            tvName.setEllipsize(TextUtils.TruncateAt.END);
            tvName.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            nameParams.topMargin = dp(4);
            cell.addView(tvName, nameParams);
            // Every cell starts in the unhighlighted style.
            setCellFocus(cell, false);
            cells.add(cell);
            addView(cell);
        }
    }

    private int dp(float dp) {
        // Adds 0.5 before truncating, so the result is rounded to the nearest pixel.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void setCellFocus(LinearLayout cell, boolean focus) {
        // A new drawable is built on each call. The 3 dp inset leaves a gap between neighbouring
        // cells.
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(dp(8));
        shape.setColor(focus ? Color.parseColor("#FFC53D") : Color.parseColor("#FFF6E0"));
        shape.setStroke(dp(2), focus ? Color.parseColor("#FF7A00") : Color.parseColor("#FFE1A6"));
        int inset = dp(3);
        cell.setBackgroundDrawable(new InsetDrawable(shape, inset, inset, inset, inset));
    }

    private void setHighlight(int index) {
        // The range checks let setHighlight(-1) clear the highlight without selecting a new cell.
        if (currentIndex >= 0 && currentIndex < cells.size()) {
            setCellFocus(cells.get(currentIndex), false);
        }
        currentIndex = index;
        if (index >= 0 && index < cells.size()) {
            setCellFocus(cells.get(index), true);
        }
    }

    /**
     * Shows the prizes; the first 8 go on the outer cells, unused cells stay empty.
     */
    public void init(ArrayList<View9GridItem> items) {
        // Prizes beyond the eighth are dropped, and a null list empties every cell.
        itemCount = items == null ? 0 : Math.min(items.size(), cells.size());
        for (int i = 0; i < cells.size(); i++) {
            LinearLayout cell = cells.get(i);
            // Depends on the child order set up in the constructor.
            ImageView ivIcon = (ImageView) cell.getChildAt(0);
            TextView tvName = (TextView) cell.getChildAt(1);
            if (i < itemCount) {
                View9GridItem item = items.get(i);
                tvName.setText(item.name);
                Glide.with(getContext()).load(item.iconUrl).into(ivIcon);
            } else {
                tvName.setText("");
                ivIcon.setImageDrawable(null);
            }
        }
    }

    public boolean isGameRunning() {
        return gameRunning;
    }

    public void startGame() {
        // Removing a pending step first keeps a restart during a game from running two chains of
        // steps at once.
        handler.removeCallbacks(stepRunnable);
        gameRunning = true;
        tryToStop = false;
        interval = START_INTERVAL;
        handler.postDelayed(stepRunnable, interval);
    }

    /**
     * Slows the highlight down until it stops on the cell at position.
     */
    public void tryToStop(int position) {
        // Negative positions count as 0 and larger ones wrap around; with 6 prizes, position 8
        // stops on cell 2. startGame clears tryToStop, so this only works when called after
        // startGame.
        stopIndex = itemCount > 0 ? Math.max(position, 0) % itemCount : 0;
        tryToStop = true;
    }

    /**
     * Stops any game and takes the highlight away.
     */
    public void reset() {
        handler.removeCallbacks(stepRunnable);
        gameRunning = false;
        tryToStop = false;
        // Clearing the highlight means the next game starts again from cell 0.
        setHighlight(-1);
    }

    public void setGameListener(GameListener listener) {
        this.gameListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops pending steps when the view leaves the window; the game listener is not told.
        handler.removeCallbacks(stepRunnable);
        gameRunning = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Each cell is a third of the inner width, and the height below follows from it, so the
        // board is square whatever the height spec.
        int cellSize = Math.max(0, (width - getPaddingLeft() - getPaddingRight()) / 3);
        int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            // Every child, including those given in XML, is measured to exactly one cell.
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        setMeasuredDimension(width, cellSize * 3 + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int cellSize = (right - left - getPaddingLeft() - getPaddingRight()) / 3;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int index = cells.indexOf(child);
            // Children that are not prize cells go to row 1, column 1, the centre; several such
            // children overlap there.
            int row = index >= 0 ? RING[index][0] : 1;
            int column = index >= 0 ? RING[index][1] : 1;
            int x = getPaddingLeft() + column * cellSize;
            int y = getPaddingTop() + row * cellSize;
            child.layout(x, y, x + cellSize, y + cellSize);
        }
    }
}
