/*
 * Shows a server-opening activity as two TextViews built in code: a bold grey header with the
 * server name and time, then the activity text. The view has 10dp padding on all sides. init fills
 * both views from a BeanServer and hides the whole view when there is nothing to show.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanServer;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.common.base.util.DateUtils;

/**
 * Activities of the game's next server opening: the server name and time, then the activity text.
 * Hidden when the detail carries no server.
 */
public class LayoutGameServerActivities extends LinearLayout {

    public Activity activity;
    public TextView tvTitle;
    public TextView tvContent;

    public LayoutGameServerActivities(Context context) {
        this(context, null);
    }

    public LayoutGameServerActivities(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        // dp2px converts 10dp to pixels. The body text below uses half of this as its top gap.
        int padding = ViewUtils.dp2px(10);
        setPadding(padding, padding, padding, padding);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(15);
        tvTitle.setTextColor(getResources().getColor(R.color.gray50));
        tvTitle.getPaint().setFakeBoldText(true);
        addView(tvTitle, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        tvContent = new TextView(context);
        tvContent.setTextSize(13);
        tvContent.setTextColor(getResources().getColor(R.color.gray100));
        tvContent.setPadding(0, padding / 2, 0, 0);
        addView(tvContent, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void init(Activity activity, BeanGame game, BeanServer server) {
        this.activity = activity;
        // A null server or empty content hides the view and leaves both texts as they were.
        if (server == null || TextUtils.isEmpty(server.getContent())) {
            setVisibility(GONE);
            return;
        }
        // A newstime of 0 or less leaves the time empty, so the header then ends with two trailing
        // spaces.
        String time = server.getNewstime() > 0 ? DateUtils.formatTime(server.getNewstime(), "MM-dd HH:mm") : "";
        // Two spaces separate the parts. A null title prints as "null" through Java string
        // concatenation.
        tvTitle.setText("开服活动  " + server.getTitle() + "  " + time);
        // The content goes through ViewUtils.toSpanned rather than setText on the raw string.
        tvContent.setText(ViewUtils.toSpanned(server.getContent()));
    }
}
