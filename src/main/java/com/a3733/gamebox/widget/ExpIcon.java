/*
 * A small badge built in code from two stacked children: an image for the level picture and a text
 * label for the level name. setData shows one of them. The label has a rounded background made by
 * createRoundBackground, which is built again whenever its colour changes. Until setData runs, the
 * label shows a placeholder and the image is hidden.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanUser;
import com.bumptech.glide.Glide;

import common.view.ViewUtils;

/**
 * 经验等级徽章：有等级图时显示图，否则显示带底色的等级名；没有用户或等级名时隐藏
 */
public class ExpIcon extends FrameLayout {

    public ImageView icon;
    public TextView levelText;

    public ExpIcon(Context context) {
        this(context, null);
    }

    public ExpIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon = new ImageView(context);
        icon.setAdjustViewBounds(true);
        icon.setVisibility(GONE);
        // The image takes the full height, and adjustViewBounds keeps its aspect ratio, so its
        // width follows.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        addView(icon, lp);

        levelText = new TextView(context);
        levelText.setText("Lv0");
        levelText.setTextSize(12f);
        levelText.setTextColor(Color.WHITE);
        levelText.setGravity(Gravity.CENTER);
        int padding = ViewUtils.dp2px(6);
        levelText.setPadding(padding, 0, padding, 0);
        // Default background until setData supplies a level colour.
        levelText.setBackgroundDrawable(createRoundBackground(0xFF48A83A));
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        addView(levelText, lp);
    }

    public final GradientDrawable createRoundBackground(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(ViewUtils.dp2px(2));
        drawable.setColor(color);
        return drawable;
    }

    public void setData(Activity activity, BeanUser beanUser) {
        // The level name decides visibility: without it the badge hides, even when a picture url
        // exists.
        if (beanUser == null || TextUtils.isEmpty(beanUser.getExpLevelName())) {
            setVisibility(GONE);
            return;
        }
        String img = beanUser.getExpLevelImg();
        // When both are present, the picture wins over the text.
        if (!TextUtils.isEmpty(img)) {
            icon.setVisibility(VISIBLE);
            levelText.setVisibility(GONE);
            // The Glide load is bound to the activity's lifecycle.
            Glide.with(activity).load(img).into(icon);
        } else {
            icon.setVisibility(GONE);
            levelText.setVisibility(VISIBLE);
            levelText.setText(beanUser.getExpLevelName());
            String color = beanUser.getExpLevelColor();
            levelText.setBackgroundDrawable(createRoundBackground(
                    TextUtils.isEmpty(color) ? 0xFF48A83A : Color.parseColor(color)));
        }
        // The badge is shown only after a branch has chosen which child is visible.
        setVisibility(VISIBLE);
    }
}
