/*
 * An overlay that starts hidden and, when shown, covers the content with a panel of sort options
 * laid out as an equal-width grid. setOrderList rebuilds the grid and resets the selection to the
 * first item. A tap on an option goes through select, which restyles the cells, reports the choice
 * and hides the overlay. A tap on the overlay outside the panel only hides it. show and hide act
 * only on a real change of visibility and report each change to the listener, so onFilterShow and
 * onFilterHide alternate.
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
 * 游戏排序筛选：盖在列表上的一格格排序方式，点选后收起，点空白处也收起
 */
public class GameOrderFilterLayout extends FrameLayout {

    public interface OrderFilterListener {
        void onFilterShow();

        void onOrderSelected(BeanIdTitle order);

        void onFilterHide();
    }

    public LinearLayout panel;
    /**
     * orderList and itemViews are kept index-aligned: the cell at position i shows
     * orderList.get(i), which updateItems relies on.
     */
    public List<BeanIdTitle> orderList = new ArrayList<>();
    public List<TextView> itemViews = new ArrayList<>();
    public BeanIdTitle selectedItem;
    public OrderFilterListener onOrderSelectedListener;

    public GameOrderFilterLayout(Context context) {
        this(context, null);
    }

    public GameOrderFilterLayout(Context context, AttributeSet attrs) {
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
        // A clickable panel consumes its own taps, so touches between cells do not reach the
        // overlay's hide listener.
        panel.setClickable(true);
        int padding = ViewUtils.dp2px(10);
        panel.setPadding(padding, padding / 2, padding, padding / 2);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setOnOrderSelectedListener(OrderFilterListener listener) {
        this.onOrderSelectedListener = listener;
    }

    /**
     * 按列数排成网格，默认选中第一项
     */
    public void setOrderList(List<BeanIdTitle> list, int columns) {
        orderList.clear();
        if (list != null) {
            orderList.addAll(list);
        }
        // The selection is reset on every call, even when the new list holds the previous choice,
        // and no onOrderSelected call is made for it.
        selectedItem = orderList.isEmpty() ? null : orderList.get(0);

        panel.removeAllViews();
        itemViews.clear();
        LinearLayout row = null;
        int margin = ViewUtils.dp2px(5);
        for (int i = 0; i < orderList.size(); i++) {
            // columns must be positive, since zero throws ArithmeticException here; every
            // columns-th item starts a new row.
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                panel.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final BeanIdTitle item = orderList.get(i);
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
            // Zero width with weight 1 splits each row equally among its cells.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewUtils.dp2px(32), 1);
            lp.setMargins(margin, margin, margin, margin);
            row.addView(tv, lp);
            itemViews.add(tv);
        }
        // 末行补空位，保持每格等宽
        if (row != null && orderList.size() % columns != 0) {
            // For example 7 options in 3 columns give rows of 3, 3 and 1; this loop then adds two
            // blank views so the last cell keeps a third of the width.
            for (int i = orderList.size() % columns; i < columns; i++) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewUtils.dp2px(32), 1);
                lp.setMargins(margin, margin, margin, margin);
                row.addView(new View(getContext()), lp);
            }
        }
        updateItems();
    }

    public void show() {
        // The guard keeps a repeated show from reporting onFilterShow twice.
        if (getVisibility() == VISIBLE) {
            return;
        }
        setVisibility(VISIBLE);
        if (onOrderSelectedListener != null) {
            onOrderSelectedListener.onFilterShow();
        }
    }

    public void hide() {
        if (getVisibility() != VISIBLE) {
            return;
        }
        setVisibility(GONE);
        if (onOrderSelectedListener != null) {
            onOrderSelectedListener.onFilterHide();
        }
    }

    // 先通知选中，再收起，收起时读到的已是新选项
    public void select(BeanIdTitle item) {
        selectedItem = item;
        updateItems();
        if (onOrderSelectedListener != null) {
            onOrderSelectedListener.onOrderSelected(item);
        }
        hide();
    }

    public void updateItems() {
        for (int i = 0; i < itemViews.size(); i++) {
            // Compared by reference against the bean taken from orderList; a null selectedItem
            // leaves every cell unselected.
            boolean selected = orderList.get(i) == selectedItem;
            TextView tv = itemViews.get(i);
            // Each cell gets its own drawable because the selected cell needs a different fill and
            // stroke from the rest.
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(ViewUtils.dp2px(3));
            bg.setColor(selected ? 0xFFEAF6E8 : 0xFFF5F5F5);
            bg.setStroke(ViewUtils.dp2px(1), selected ? 0xFF48A83A : 0xFFF5F5F5);
            tv.setBackgroundDrawable(bg);
            tv.setTextColor(selected ? 0xFF48A83A : 0xFF666666);
        }
    }
}
