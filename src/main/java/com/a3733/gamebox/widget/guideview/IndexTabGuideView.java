/*
 * Shows a one-time dimmed overlay with a hint below a given anchor view. showTabGuide only reads
 * the stored flag. show checks the flag, marks the guide as shown, attaches the overlay to the
 * decor view, then moves the tip under the anchor. A tap anywhere detaches it.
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
 * 首页快捷入口超过一屏时的一次性引导：压暗屏幕，在入口条下方提示可以左右滑动，点击任意处关闭
 */
public class IndexTabGuideView extends FrameLayout {

    public static final String KEY_SHOWN = "index_tab_guide_shown";

    public TextView tvTip;

    public IndexTabGuideView(Context context) {
        super(context);
        setBackgroundColor(0x99000000);
        tvTip = new TextView(context);
        tvTip.setText("快捷入口可以左右滑动，查看更多");
        tvTip.setTextColor(Color.WHITE);
        tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Only horizontal gravity is given, so the tip sits at the top and show places it
        // vertically through topMargin.
        addView(tvTip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 引导还没显示过时返回 true
     */
    public static boolean showTabGuide() {
        SharedPreferences preferences = AppPrefs.INSTANCE.preferences;
        return preferences != null && !preferences.getBoolean(KEY_SHOWN, false);
    }

    /**
     * 在 anchor 下方显示引导并记下已显示；已显示过或 context 不是 Activity 时返回 null
     */
    public static IndexTabGuideView show(Context context, View anchor) {
        if (!(context instanceof Activity) || !showTabGuide()) {
            return null;
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return null;
        }
        // Preferences cannot be null here, because showTabGuide returned true.
        AppPrefs.INSTANCE.preferences.edit().putBoolean(KEY_SHOWN, true).apply();

        IndexTabGuideView guideView = new IndexTabGuideView(activity);
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.addView(guideView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        int[] location = new int[2];
        // The anchor must already be laid out; before layout its position and height are zero and
        // the tip lands near the top. For example, an anchor at y 300 px and 120 px tall, with
        // dp(10) at 30 px, gives a top margin of 450 px.
        anchor.getLocationInWindow(location);
        LayoutParams lp = (LayoutParams) guideView.tvTip.getLayoutParams();
        lp.topMargin = location[1] + anchor.getHeight() + ViewUtils.dp(10);
        guideView.tvTip.setLayoutParams(lp);
        return guideView;
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }
}
