/*
 * An overlay panel of game-size ranges that starts hidden and, when shown, lays a grid of
 * equal-width options over the content. setSizeList rebuilds the grid and selects the first entry
 * without notifying. Tapping an option calls select, which repaints the cells, reports the size
 * and hides the overlay; tapping outside the panel only hides it. show and hide report to the
 * listener only when visibility actually changes. getSelectedItem exposes the current choice to
 * callers that read it rather than listen.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanIdTitle;

import common.view.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏体积筛选：盖在列表上的一格格大小范围，点选后收起，点空白处也收起
 */
public class GameSizeFilterLayout extends FrameLayout {

    public interface OnSizeSelectedListener {
        void onFilterShow();

        void onSizeSelected(BeanIdTitle size);

        void onFilterHide();
    }

    public LinearLayout panel;
    /**
     * sizeList and itemViews stay aligned by index, which updateItems relies on to pair each cell
     * with its bean.
     */
    public List<BeanIdTitle> sizeList = new ArrayList<>();
    public List<TextView> itemViews = new ArrayList<>();
    public BeanIdTitle selectedItem;
    public OnSizeSelectedListener onSizeSelectedListener;

    public GameSizeFilterLayout(Context context) {
        this(context, null);
    }

    public GameSizeFilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x80000000);
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // Being clickable, the panel absorbs taps on its own area so they never reach the
        // overlay's hide handler.
        panel.setClickable(true);
        int padding = ViewUtils.dp2px(10);
        panel.setPadding(padding, padding / 2, padding, padding / 2);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setOnSizeSelectedListener(OnSizeSelectedListener listener) {
        this.onSizeSelectedListener = listener;
    }

    public void setSizeList(List<BeanIdTitle> list) {
        // Three columns unless the caller picks another count.
        setSizeList(list, 3);
    }

    /**
     * 按列数排成网格，默认选中第一项
     */
    public void setSizeList(List<BeanIdTitle> list, int columns) {
        sizeList.clear();
        if (list != null) {
            sizeList.addAll(list);
        }
        // Setting the list always resets the choice to the first entry; no onSizeSelected call is
        // made for it.
        selectedItem = sizeList.isEmpty() ? null : sizeList.get(0);

        panel.removeAllViews();
        itemViews.clear();
        LinearLayout row = null;
        int margin = ViewUtils.dp2px(5);
        for (int i = 0; i < sizeList.size(); i++) {
            // A columns value of zero makes this throw ArithmeticException; rows start at item 0,
            // columns, twice columns and so on.
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                panel.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final BeanIdTitle item = sizeList.get(i);
            TextView tv = new TextView(getContext());
            tv.setText(item.getTitle());
            tv.setTextSize(13);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(item);
                }
            });
            // A zero width with weight 1 gives every cell in a row the same share.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewUtils.dp2px(32), 1);
            lp.setMargins(margin, margin, margin, margin);
            row.addView(tv, lp);
            itemViews.add(tv);
        }
        // 末行补空位，保持每格等宽
        if (row != null && sizeList.size() % columns != 0) {
            // For example 5 sizes in 3 columns leave a last row of 2, so one blank view is added
            // and those two cells stay a third wide instead of half.
            for (int i = sizeList.size() % columns; i < columns; i++) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewUtils.dp2px(32), 1);
                lp.setMargins(margin, margin, margin, margin);
                row.addView(new View(getContext()), lp);
            }
        }
        updateItems();
    }

    public BeanIdTitle getSelectedItem() {
        return selectedItem;
    }

    public void show() {
        // Calling show while already visible neither changes anything nor notifies again.
        if (getVisibility() == VISIBLE) {
            return;
        }
        setVisibility(VISIBLE);
        if (onSizeSelectedListener != null) {
            onSizeSelectedListener.onFilterShow();
        }
    }

    public void hide() {
        // Both the overlay's own click and select call this; the guard makes a second call do
        // nothing.
        if (getVisibility() != VISIBLE) {
            return;
        }
        setVisibility(GONE);
        if (onSizeSelectedListener != null) {
            onSizeSelectedListener.onFilterHide();
        }
    }

    // 先通知选中，再收起，收起时读到的已是新选项
    public void select(BeanIdTitle item) {
        selectedItem = item;
        updateItems();
        if (onSizeSelectedListener != null) {
            onSizeSelectedListener.onSizeSelected(item);
        }
        hide();
    }

    public void updateItems() {
        for (int i = 0; i < itemViews.size(); i++) {
            // Reference comparison with the stored bean; when the list was empty and selectedItem
            // is null, no cell is marked.
            boolean selected = sizeList.get(i) == selectedItem;
            TextView tv = itemViews.get(i);
            // A fresh drawable per cell lets the selected one carry its own fill and stroke.
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(ViewUtils.dp2px(3));
            bg.setColor(selected ? 0xFFEAF6E8 : 0xFFF5F5F5);
            bg.setStroke(ViewUtils.dp2px(1), selected ? 0xFF48A83A : 0xFFF5F5F5);
            tv.setBackgroundDrawable(bg);
            tv.setTextColor(selected ? 0xFF48A83A : 0xFF666666);
        }
    }
}
