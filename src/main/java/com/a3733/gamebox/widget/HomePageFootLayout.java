/*
 * Builds the home-page footer from a list of sections. Each section gets a title row, whose more
 * area is wired to a throttled tab-click consumer with the section id, followed by a TagGroup of
 * that section's games. initData rebuilds the views only when it is handed a different list.
 * createView makes one game cell sized to cellWidth, which the constructor computes from the
 * screen width. createView reads the activity that initData stores, so initData must run first.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.homepage.BeanHomeFoot;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.home.ui.GameDetailClickConsumer;
import app.home.ui.HomePageFootTagAdapter;
import app.home.ui.HomeTabClickConsumer;

import common.view.ViewUtils;

import lib.common.base.image.ImageLoader;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 首页底部：每个分类一行标题（点“更多”切到分类页的这个分类），下面是这个分类的游戏，一行四个
 */
public class HomePageFootLayout extends LinearLayout {

    public Activity activity;
    public List<BeanHomeFoot> footList;
    /**
     * Pixel width of one game cell, fixed at construction from the display width.
     */
    public int cellWidth;

    public HomePageFootLayout(Context context) {
        this(context, null);
    }

    public HomePageFootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.WHITE);
        setPadding(0, 0, 0, ViewUtils.dp(10));
        // Four cells and three 8dp gaps (TagGroup's spacing) fill the row.
        int width = getResources().getDisplayMetrics().widthPixels - ViewUtils.dp(30);
        // For example if dp(30) gives 90 and dp(8) gives 24 on a 1080-pixel screen, width is 990
        // and cellWidth is (990 - 72 - 1) / 4 = 229, with integer division rounding down.
        cellWidth = (width - ViewUtils.dp(8) * 3 - 1) / 4;
    }

    public void initData(Activity activity, List<BeanHomeFoot> footList) {
        this.activity = activity;
        // A null or empty list hides the footer but keeps the old views and footList.
        if (footList == null || footList.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // A recycled layout bound to the same list keeps its views.
        if (footList == this.footList) {
            return;
        }
        this.footList = footList;
        // Any other list, even one with the same contents, rebuilds every section from scratch.
        removeAllViews();

        for (BeanHomeFoot foot : footList) {
            if (foot == null) continue;

            View titleView = View.inflate(activity, R.layout.view_home_section_title, null);
            TextView tvTitle = titleView.findViewById(R.id.tvTitle);
            View llMore = titleView.findViewById(R.id.llMore);
            tvTitle.setText(foot.getTitle());
            // throttleFirst keeps the first tap in each second and drops the rest.
            RxView.clicks(llMore)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new HomeTabClickConsumer(this, activity, foot.getId()));
            addView(titleView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

            List<BeanGame> games = foot.getGames();
            // A section without games shows only its title row.
            if (games != null && !games.isEmpty()) {
                TagGroup tagGroup = new TagGroup(activity);
                tagGroup.setPadding(ViewUtils.dp(15), 0, ViewUtils.dp(15), 0);
                tagGroup.setTagAdapter(new HomePageFootTagAdapter(this, games));
                addView(tagGroup, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * 一个游戏格子：图标和名字，点开游戏详情
     */
    public static View createView(HomePageFootLayout layout, BeanGame game) {
        View view = View.inflate(layout.activity, R.layout.item_home_page_foot_game, null);
        ImageView ivGameIcon = view.findViewById(R.id.ivGameIcon);
        TextView tvGameTitle = view.findViewById(R.id.tvGameTitle);
        ImageLoader.loadRoundImage(layout.activity, game.getTitlepic(), ivGameIcon, 10, R.drawable.shape_place_holder);
        tvGameTitle.setText(game.getTitle());
        // Width comes from cellWidth rather than the item layout, so every cell matches the
        // computed grid.
        view.setLayoutParams(new LayoutParams(layout.cellWidth, LayoutParams.WRAP_CONTENT));
        // Each cell gets its own throttled subscription, which passes the icon view along with the
        // game.
        RxView.clicks(view)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new GameDetailClickConsumer(layout, game, ivGameIcon));
        return view;
    }
}
