/*
 * Rebuilds its rows on every initData call. It clears the old rows, gathers from all of the game's
 * news groups the items whose class name is 活动, sorts them by newstime, newest first, and adds a
 * row for each of the first MAX_SHOWN. createRow builds a coloured tag and a one-line title. A
 * row's click opens the news url in WebViewActivity through the activity saved by initData.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The game's current "活动" news in the detail header, newest first, at most two rows. Each row
 * opens its page. Hidden when the game has none.
 */
public class GameActivityLayout extends LinearLayout {

    public static final int MAX_SHOWN = 2;

    /**
     * Saved by initData for row clicks; a row made while this is null ignores taps.
     */
    public Activity activity;

    public GameActivityLayout(Context context) {
        this(context, null);
    }

    public GameActivityLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void initData(Activity activity, BeanGame game) {
        this.activity = activity;
        // Clearing first keeps repeated calls from stacking rows.
        removeAllViews();
        List<BeanNews> activities = new ArrayList<>();
        // A null game or null groups leave the list empty, and the view hides.
        List<List<BeanNews>> groups = game == null ? null : game.getNewsGroups();
        if (groups != null) {
            for (List<BeanNews> group : groups) {
                if (group == null) {
                    continue;
                }
                for (BeanNews news : group) {
                    // Putting the constant first makes equals safe for a null class name; null
                    // groups and null items are skipped.
                    if (news != null && "活动".equals(news.getClassName())) {
                        activities.add(news);
                    }
                }
            }
        }
        if (activities.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        Collections.sort(activities, new Comparator<BeanNews>() {
            @Override
            public int compare(BeanNews n1, BeanNews n2) {
                // Swapped arguments give descending order, and Integer.compare has no subtraction
                // to overflow. Example: times 300, 100, 200 sort to 300, 200, 100.
                return Integer.compare(n2.getNewstime(), n1.getNewstime());
            }
        });
        // Example: three matching items add two rows, each 30dp high.
        for (int i = 0; i < activities.size() && i < MAX_SHOWN; i++) {
            addView(createRow(activities.get(i)), LayoutParams.MATCH_PARENT, ViewUtils.dp2px(30));
        }
    }

    public View createRow(final BeanNews news) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);

        TextView tvTag = new TextView(getContext());
        tvTag.setTextSize(11);
        tvTag.setTextColor(0xFFFFFFFF);
        // The tag's background comes from the news item's own colour.
        tvTag.setBackgroundColor(news.getTagColor());
        tvTag.setPadding(ViewUtils.dp2px(4), 0, ViewUtils.dp2px(4), 0);
        tvTag.setText(news.getClassName());
        row.addView(tvTag, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        TextView tvTitle = new TextView(getContext());
        tvTitle.setTextSize(13);
        tvTitle.setTextColor(getResources().getColor(R.color.gray100));
        tvTitle.setSingleLine();
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setPadding(ViewUtils.dp2px(6), 0, 0, 0);
        tvTitle.setText(news.getTitle());
        // Zero width with weight 1 gives the title the rest of the row, where it ends in an
        // ellipsis when too long.
        row.addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored while activity is null or when ViewUtils.isFastClick returns
                // true.
                if (activity != null && !ViewUtils.isFastClick()) {
                    WebViewActivity.start(activity, news.getTitleurl());
                }
            }
        });
        return row;
    }
}
