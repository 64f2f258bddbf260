/*
 * Covers the whole window with a dimmed layer and a tip near the bottom-left, shown at most once
 * according to a stored preference. showGuide checks and sets the flag, then attaches a new view
 * to the activity's decor view. A tap anywhere on the layer calls dismiss, which detaches it.
 */
package com.a3733.gamebox.widget.guideview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.core.AppPrefs;

import common.view.ViewUtils;

/**
 * 第一次打开游戏详情时的一次性引导：压暗屏幕，在底部评论按钮上方提示可以发表评论，点击任意处关闭
 */
public class CommnetGuideView extends FrameLayout {

    public static final String KEY_SHOWN = "comment_guide_shown";

    public TextView tvTip;

    public CommnetGuideView(Context context) {
        super(context);
        // An ARGB colour: black at partial opacity, so the page stays visible under the tip.
        setBackgroundColor(0x99000000);
        tvTip = new TextView(context);
        tvTip.setText("觉得游戏怎么样？点这里发表你的评论吧");
        tvTip.setTextColor(Color.WHITE);
        tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT);
        lp.leftMargin = ViewUtils.dp(20);
        lp.bottomMargin = ViewUtils.dp(70);
        addView(tvTip, lp);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 引导没显示过时盖在页面上并记下已显示；已显示过时返回 null
     */
    public static CommnetGuideView showGuide(Activity activity) {
        SharedPreferences preferences = AppPrefs.INSTANCE.preferences;
        // Missing preferences, an already shown guide or a finishing activity all give null, and
        // the flag is left unchanged.
        if (preferences == null || preferences.getBoolean(KEY_SHOWN, false) || activity.isFinishing()) {
            return null;
        }
        // The flag is written before the view is added, so the guide counts as shown even if it is
        // removed straight away.
        preferences.edit().putBoolean(KEY_SHOWN, true).apply();

        CommnetGuideView guideView = new CommnetGuideView(activity);
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.addView(guideView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return guideView;
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        // A view that is already detached is left alone, so calling dismiss twice does nothing.
        if (parent != null) {
            parent.removeView(this);
        }
    }
}
