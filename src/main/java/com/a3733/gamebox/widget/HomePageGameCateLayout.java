/*
 * Builds the white home-page block of category cells: a section title with its "more" link hidden,
 * then a TagGroup holding one fixed-width cell per category. initData must run first, because it
 * stores the activity that createCateView later uses to inflate cells and to handle clicks. A
 * missing or empty list hides the block. Passing the same bean instance again keeps the cells
 * already built. Title and background colours come from server strings through parseColor, which
 * falls back on empty or malformed values.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.bean.BeanGameCate;
import com.a3733.gamebox.bean.homepage.BeanHomeGameCate;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.home.ui.CateGameListClickConsumer;

import common.view.ViewUtils;

import lib.common.base.image.ImageLoader;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 首页最后的游戏分类块：标题和两列分类格子，点格子打开这个分类的游戏列表
 */
public class HomePageGameCateLayout extends LinearLayout {

    public Activity activity;
    public BeanHomeGameCate gameCate;
    public TextView tvTitle;
    public TagGroup tagGroup;
    /**
     * Computed once in the constructor from the screen width, not from this view's measured width,
     * so every cell has the same width.
     */
    public int cellWidth;

    public HomePageGameCateLayout(Context context) {
        this(context, null);
    }

    public HomePageGameCateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.WHITE);
        setPadding(0, 0, 0, ViewUtils.dp(15));

        View titleView = View.inflate(context, R.layout.view_home_section_title, null);
        tvTitle = titleView.findViewById(R.id.tvTitle);
        titleView.findViewById(R.id.llMore).setVisibility(GONE);
        addView(titleView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        tagGroup = new TagGroup(context);
        tagGroup.setPadding(ViewUtils.dp(15), 0, ViewUtils.dp(15), 0);
        addView(tagGroup, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Two cells and one 8dp gap fill the row.
        int width = getResources().getDisplayMetrics().widthPixels - ViewUtils.dp(30);
        // Example at 1080 px wide and density 3: width = 1080 - 90 = 990, the gap is 24, and (990
        // - 24 - 1) / 2 = 482. Two cells plus the gap take 988 px, so they stay under the row
        // width after rounding; the 30dp subtracted above matches the TagGroup's 15dp side
        // padding.
        cellWidth = (width - ViewUtils.dp(8) - 1) / 2;
    }

    public void initData(final Activity activity, BeanHomeGameCate gameCate) {
        this.activity = activity;
        // The activity is stored before this check, so it is set even when the block ends up
        // hidden.
        if (gameCate == null || gameCate.getList() == null || gameCate.getList().isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Reference equality: only the very same bean skips rebuilding, while a new bean with
        // equal contents rebuilds every cell.
        if (gameCate == this.gameCate) {
            return;
        }
        this.gameCate = gameCate;
        tvTitle.setText(gameCate.getTitle());

        final List<BeanGameCate> list = gameCate.getList();
        // The adapter captures this list, and each position becomes a fresh cell from
        // createCateView; the tag string is not used.
        tagGroup.setTagAdapter(new TagGroup.TagAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public View getView(String tag, int position) {
                return createCateView(list.get(position));
            }
        });
    }

    public View createCateView(BeanGameCate cate) {
        View view = View.inflate(activity, R.layout.item_home_page_game_cate, null);
        ImageView ivIcon = view.findViewById(R.id.ivIcon);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvDesc = view.findViewById(R.id.tvDesc);

        ImageLoader.loadRoundImage(activity, cate.getTitlepic(), ivIcon, 6, R.drawable.shape_place_holder);
        tvTitle.setText(cate.getTitle());
        tvDesc.setText(cate.getCateDesc());
        // A colour that parses to 0 keeps the layout's own title colour, so a fully transparent
        // "#00000000" is treated the same as no colour.
        int textColor = parseColor(cate.getColor(), 0);
        if (textColor != 0) {
            tvTitle.setTextColor(textColor);
        }
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(ViewUtils.dp(6));
        // With no background colour or an unparseable one, the cell falls back to light grey
        // 0xFFF5F5F5 with 6dp corners.
        bg.setColor(parseColor(cate.getBgColor(), 0xFFF5F5F5));
        view.setBackground(bg);
        // Fixed width of cellWidth, so TagGroup lays out two cells per row.
        view.setLayoutParams(new LayoutParams(cellWidth, LayoutParams.WRAP_CONTENT));

        // A class (type 1) opens by its class id; any other cate opens class "0" on that cate.
        // The title rides in the second slot, which the list screen shows as its title.
        RxView.clicks(view)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new CateGameListClickConsumer(this, cate.getType(), activity,
                        cate.getGameClassId(), cate.getTitle(), cate));
        return view;
    }

    /**
     * Accepts values with or without "#": "FF5500" becomes "#FF5500". A null or empty string, or
     * any text that Color.parseColor rejects with IllegalArgumentException, returns the fallback.
     */
    public static int parseColor(String color, int fallback) {
        if (TextUtils.isEmpty(color)) {
            return fallback;
        }
        try {
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
