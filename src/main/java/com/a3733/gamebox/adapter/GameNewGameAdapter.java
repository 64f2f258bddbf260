/*
 * Shows newly launched games in day groups, and a header row opens each group. groupTitle picks a
 * row's group from the game's view type first and from its launch time otherwise. bind compares
 * each row's title with the title of the row above it, so items must already arrive sorted by
 * group. The server time given to setTime is shared by all rows and has to be set before binding
 * for the "today" label to appear. Each row also chooses between a GM button and a download button
 * from the install state of the game's package.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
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

import lib.common.base.util.DateUtils;
import lib.common.core.util.ImmersiveUtils;

import app.gamebox.callback.GmUrlClickConsumer;
import app.gamebox.callback.GmUrlDownloadListener;
import app.net.AppConfig;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 新游首发列表：view type 1 为今日首发、2 为昨日首发，其余按上线日期分组；每组第一行带组标题。
 * 已安装且有 GM 地址的游戏显示 GM 按钮，否则显示下载按钮，装好后换成 GM 按钮
 */
public class GameNewGameAdapter extends HMBaseAdapter<BeanGame> {

    /**
     * Server time in milliseconds. It stays zero until setTime is called, and while it is zero no
     * date group is labelled as today.
     */
    public long time;

    public GameNewGameAdapter(Activity activity) {
        super(activity);
    }

    /**
     * 服务器当前时间，用来把当天上线的日期组标成“今天”
     */
    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_game_new_game));
    }

    /**
     * Types 1 and 2 map to fixed titles. Any other type falls back to the launch date, compared by
     * day start with the server time. For example, a launch at 09:30 and a server time of 18:00 on
     * the same day both reduce to that day's start, so the title becomes "今天". On a different day
     * the game's own newstime text is returned unchanged.
     */
    public final String groupTitle(BeanGame game) {
        switch (game.getViewType()) {
            case 1:
                return "今日首发";
            case 2:
                return "昨日首发";
            default:
                long newstime = game.getNewstimeLong();
                if (time > 0 && DateUtils.getDayStart(newstime) == DateUtils.getDayStart(time)) {
                    return "今天";
                }
                return game.getNewstime();
        }
    }

    public class ViewHolder extends HMBaseViewHolder {

        public GameNewGameAdapter adapter = GameNewGameAdapter.this;
        public View layoutHeader;
        public TextView tvHeader;
        public ImageView ivGameIcon;
        public TextView tvTitle;
        public TextView tvOtherInfo;
        public LinearLayout layoutTag;
        public TextView tvBriefContent;
        public TextView tvTime;
        public DownloadButton downloadButton;
        public View btnGmUrl;

        public ViewHolder(View itemView) {
            super(itemView);
            layoutHeader = itemView.findViewById(R.id.layoutHeader);
            tvHeader = itemView.findViewById(R.id.tvHeader);
            ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvOtherInfo = itemView.findViewById(R.id.tvOtherInfo);
            layoutTag = itemView.findViewById(R.id.layoutTag);
            tvBriefContent = itemView.findViewById(R.id.tvBriefContent);
            tvTime = itemView.findViewById(R.id.tvTime);
            downloadButton = itemView.findViewById(R.id.downloadButton);
            btnGmUrl = itemView.findViewById(R.id.btnGmUrl);
        }

        @Override
        public void bind(int position) {
            final BeanGame game = getItem(position);

            String title = groupTitle(game);
            // The first row has no row above it, so its title is compared with null and gets a
            // header whenever it is non-empty. For example, rows of types 1, 1 and 0 get headers
            // on rows 0 and 2 only.
            String prevTitle = position == 0 ? null : groupTitle(getItem(position - 1));
            if (!TextUtils.isEmpty(title) && !title.equals(prevTitle)) {
                layoutHeader.setVisibility(View.VISIBLE);
                tvHeader.setText(title);
            } else {
                layoutHeader.setVisibility(View.GONE);
            }

            AppConfig.bindGameItem(activity, game, ivGameIcon, tvTitle, null,
                    tvBriefContent, layoutTag, tvOtherInfo, null, null, null);
            tvTime.setText(DateUtils.format(game.getNewstimeLong(), "HH:mm"));

            // A game with no package name counts as not installed, and the install lookup is
            // skipped.
            boolean installed = !TextUtils.isEmpty(game.getPackageName())
                    && ImmersiveUtils.isAppInstalled(activity, game.getPackageName());
            if (installed && !TextUtils.isEmpty(game.getGmUrl())) {
                downloadButton.setVisibility(View.GONE);
                btnGmUrl.setVisibility(View.VISIBLE);
                // throttleFirst drops any tap that comes within 500 ms of the previous one.
                RxView.clicks(btnGmUrl).throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new GmUrlClickConsumer(this, game));
            } else {
                btnGmUrl.setVisibility(View.GONE);
                downloadButton.setVisibility(View.VISIBLE);
                downloadButton.init(activity, game);
                downloadButton.setExternalListener(new GmUrlDownloadListener(this, game));
            }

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
