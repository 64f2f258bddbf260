/*
 * Vertical price table built in code. The constructor adds a fixed title and an empty table
 * container. init rebuilds the table on every call: a tinted header row first, then one two-cell
 * row per price entry. createRow and createCell hold the shared row and cell styling.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import java.util.List;

/**
 * VIP price table of a game: one row per level with the recharge amount needed. Hidden when the
 * game has no levels.
 */
public class VipPriceLayout extends LinearLayout {

    public TextView tvTitle;
    public LinearLayout tableLayout;

    public VipPriceLayout(Context context) {
        this(context, null);
    }

    public VipPriceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(15);
        tvTitle.setTextColor(getResources().getColor(R.color.gray50));
        tvTitle.getPaint().setFakeBoldText(true);
        tvTitle.setText("VIP价格表");
        tvTitle.setPadding(ViewUtils.dp2px(10), ViewUtils.dp2px(10), 0, ViewUtils.dp2px(10));
        addView(tvTitle, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        tableLayout = new LinearLayout(context);
        tableLayout.setOrientation(VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = ViewUtils.dp2px(10);
        lp.rightMargin = ViewUtils.dp2px(10);
        lp.bottomMargin = ViewUtils.dp2px(10);
        addView(tableLayout, lp);
    }

    public void init(List<BeanGame.BeanVipPrice> prices) {
        // Old rows are removed first, so calling init again replaces the table instead of adding
        // to it.
        tableLayout.removeAllViews();
        // A null or empty list hides the whole view, title included; a later non-empty init shows
        // it again.
        if (prices == null || prices.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        tableLayout.addView(createRow("VIP等级", "累计充值", true));
        for (BeanGame.BeanVipPrice price : prices) {
            // Null entries are skipped, so the table can have fewer rows than the list.
            if (price == null) {
                continue;
            }
            String recharge = price.getRecharge();
            // A non-empty separator is put in front of the amount; for example, separator "+" with
            // recharge "100" shows "+100".
            if (!TextUtils.isEmpty(price.getSeparator())) {
                recharge = price.getSeparator() + recharge;
            }
            tableLayout.addView(createRow(price.getLevelTitle(), recharge, false));
        }
    }

    public LinearLayout createRow(String level, String recharge, boolean header) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setBackgroundColor(header ? getResources().getColor(R.color.gray245) : 0xFFFFFFFF);
        // Width 0 with weight 1 on both cells splits the row into two equal halves of fixed 32 dp
        // height.
        row.addView(createCell(level, header), new LayoutParams(0, ViewUtils.dp2px(32), 1));
        row.addView(createCell(recharge, header), new LayoutParams(0, ViewUtils.dp2px(32), 1));
        return row;
    }

    public TextView createCell(String text, boolean header) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(13);
        // Header cells use gray50 text and body cells use gray100.
        tv.setTextColor(getResources().getColor(header ? R.color.gray50 : R.color.gray100));
        tv.setText(text);
        return tv;
    }
}
