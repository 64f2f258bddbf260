/*
 * Shows a user's pay-level name as a small rounded badge, colored by level, inside a frame that
 * also holds an ImageView added hidden. Both setData overloads apply the same rules to BeanUser or
 * BeanUserInfo. They hide the whole view when there is no user or no level name. Otherwise they
 * set the text, pick the text and badge colors, and make the view visible.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.BeanUserInfo;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

public class RichIcon extends FrameLayout {

    public ImageView icon;
    public TextView levelText;

    public RichIcon(Context context) {
        this(context, null);
    }

    public RichIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Added before the badge, so the badge is drawn above it; it starts hidden.
        icon = new ImageView(context);
        icon.setVisibility(GONE);

        LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        addView(icon, lp);

        levelText = new TextView(context);
        levelText.setText("0富");
        levelText.setTextSize(14f);
        levelText.setTextColor(Color.WHITE);
        levelText.setGravity(Gravity.CENTER);
        // In the layout editor, the padding and rich_1 background are skipped, so only the plain
        // placeholder text shows.
        if (!isInEditMode()) {
            int padding = ViewUtils.dp2px(8);
            levelText.setPadding(padding, 0, padding, 0);
            levelText.setBackgroundDrawable(createRoundBackground(getResources().getColor(R.color.rich_1)));
            lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        lp.gravity = Gravity.CENTER;
        addView(levelText, lp);
    }

    // 圆角背景
    public final ShapeDrawable createRoundBackground(int color) {
        // RoundRectShape takes eight radii, an x and y pair for each corner, so every corner gets
        // the same 2 dp rounding. A new drawable is built on each call.
        int dp = ViewUtils.dp2px(2);
        float[] outerRadius = new float[] {dp, dp, dp, dp, dp, dp, dp, dp};
        RoundRectShape roundRectShape = new RoundRectShape(outerRadius, null, null);
        ShapeDrawable drawable = new ShapeDrawable(roundRectShape);
        drawable.getPaint().setColor(color);
        return drawable;
    }

    public void setData(Activity activity, BeanUser beanUser) {
        if (beanUser == null) {
            setVisibility(GONE);
            return;
        }

        String level = beanUser.getPayLevelName();
        // A null or empty name hides the whole view instead of showing a blank badge.
        if (TextUtils.isEmpty(level)) {
            setVisibility(GONE);
            return;
        }
        levelText.setText(level);
        // Levels below 1 get gray text on rich_0. Higher levels get white text on the color
        // supplied with the user, falling back to rich_1 when that string is empty.
        if (beanUser.getPayLevel() < 1) {
            levelText.setTextColor(Color.GRAY);
            levelText.setBackgroundDrawable(createRoundBackground(getResources().getColor(R.color.rich_0)));
        } else {
            levelText.setTextColor(Color.WHITE);
            String color = beanUser.getPayLevelColor();
            if (!TextUtils.isEmpty(color)) {
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException for anything it cannot parse.
                levelText.setBackgroundDrawable(createRoundBackground(Color.parseColor(color)));
            } else {
                levelText.setBackgroundDrawable(createRoundBackground(getResources().getColor(R.color.rich_1)));
            }
        }
        setVisibility(VISIBLE);
    }

    /**
     * Applies the same rules as the BeanUser overload, reading the BeanUserInfo fields.
     */
    public void setData(Activity activity, BeanUserInfo beanUser) {
        if (beanUser == null) {
            setVisibility(GONE);
            return;
        }

        String level = beanUser.getPayLevelName();
        if (TextUtils.isEmpty(level)) {
            setVisibility(GONE);
            return;
        }
        levelText.setText(level);
        if (beanUser.getPayLevel() < 1) {
            levelText.setTextColor(Color.GRAY);
            levelText.setBackgroundDrawable(createRoundBackground(getResources().getColor(R.color.rich_0)));
        } else {
            levelText.setTextColor(Color.WHITE);
            String color = beanUser.getPayLevelColor();
            if (!TextUtils.isEmpty(color)) {
                levelText.setBackgroundDrawable(createRoundBackground(Color.parseColor(color)));
            } else {
                levelText.setBackgroundDrawable(createRoundBackground(getResources().getColor(R.color.rich_1)));
            }
        }
        setVisibility(VISIBLE);
    }

    /**
     * TextView.setTextSize(float) reads the value in scaled pixels.
     */
    public void setTextSize(float sizeDip) {
        levelText.setTextSize(sizeDip);
    }

}
