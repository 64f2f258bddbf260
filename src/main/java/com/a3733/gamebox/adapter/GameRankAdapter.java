/*
 * Shows a ranked list of games. Each row's rank comes from its position, allowing for an optional
 * header. listMode decides whether the rank number is drawn, and topMode lets the first three rows
 * and a header image take a configured look. The mode setters only store flags that bind reads
 * later, but setTopBgImg reads topMode at call time, so setTopMode has to be called first. Each
 * row also gets the shared game fields, a download button, and a throttled tap that opens the game
 * page.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.common.base.image.ImageLoader;

import app.net.AppConfig;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 排行榜列表：每行带名次，前三名醒目；置顶模式下榜单头部显示背景图，前三行铺背景色
 */
public class GameRankAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * When true, each row shows its rank number, with the top three in their own colours.
     */
    public boolean listMode;
    /**
     * When true, ranks 1 to 3 use topBgColor as their background, and setTopBgImg may add a
     * header.
     */
    public boolean topMode;
    public String topBgImg;
    public String topBgColor;

    public GameRankAdapter(Activity activity) {
        super(activity);
    }

    public void setListMode(boolean listMode) {
        this.listMode = listMode;
    }

    public void setTopMode(boolean topMode) {
        this.topMode = topMode;
    }

    /**
     * 置顶模式且有背景图时，榜单上方多一个背景图头部
     */
    public void setTopBgImg(String topBgImg) {
        this.topBgImg = topBgImg;
        if (topMode && !TextUtils.isEmpty(topBgImg)) {
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The header is full width and 120 dp tall. The image is loaded once here, which is
            // why the header's bind does nothing.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewUtils.dp2px(120)));
            ImageLoader.load(activity, topBgImg, imageView);
            setHeaderViewHolder(new HMBaseViewHolder(imageView) {
                @Override
                public void bind(int position) {
                }
            });
        } else {
            // Without top mode or an image, any earlier header is removed, and this also shifts
            // the rank numbering in bind.
            setHeaderViewHolder(null);
        }
    }

    public void setTopBgColor(String topBgColor) {
        this.topBgColor = topBgColor;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_game_rank));
    }

    /**
     * Accepts colours with or without a leading '#', so "FF5B45" becomes "#FF5B45" before parsing.
     * Empty text, or anything Color.parseColor rejects, returns fallback instead of throwing.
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

    public class ViewHolder extends HMBaseViewHolder {

        public View layoutItem;
        public TextView tvRank;
        public ImageView ivGameIcon;
        public TextView tvTitle;
        public TextView tvOtherInfo;
        public LinearLayout layoutTag;
        public TextView tvBriefContent;
        public DownloadButton downloadButton;

        public ViewHolder(View itemView) {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.layoutItem);
            tvRank = itemView.findViewById(R.id.tvRank);
            ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvOtherInfo = itemView.findViewById(R.id.tvOtherInfo);
            layoutTag = itemView.findViewById(R.id.layoutTag);
            tvBriefContent = itemView.findViewById(R.id.tvBriefContent);
            downloadButton = itemView.findViewById(R.id.downloadButton);
        }

        @Override
        public void bind(int position) {
            final BeanGame game = getItem(position);
            // With a header in position 0, the first game sits at position 1, so position is
            // already the rank. Without a header, position 0 is rank 1.
            int rank = headerViewHolder == null ? position + 1 : position;

            if (listMode) {
                tvRank.setVisibility(View.VISIBLE);
                tvRank.setText(String.valueOf(rank));
                int color;
                switch (rank) {
                    case 1:
                        color = 0xFFFF5B45;
                        break;
                    case 2:
                        color = 0xFFFF8A00;
                        break;
                    case 3:
                        color = 0xFFFFB800;
                        break;
                    default:
                        color = 0xFF999999;
                        break;
                }
                tvRank.setTextColor(color);
            } else {
                tvRank.setVisibility(View.GONE);
            }
            // Rows outside the top three, and every row when topMode is off, are reset to white so
            // that a recycled row keeps no highlight.
            layoutItem.setBackgroundColor(topMode && rank <= 3 ? parseColor(topBgColor, Color.WHITE) : Color.WHITE);

            AppConfig.bindGameItem(activity, game, ivGameIcon, tvTitle, null,
                    tvBriefContent, layoutTag, tvOtherInfo, null, null, null);
            downloadButton.init(activity, game);

            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            GameDetailActivity.start(activity, game, ivGameIcon);
                        }
                    });
        }
    }
}
