/*
 * Binds game rows into the shared game-list layout through AppConfig.bindGameItem, sets up a
 * download button per game, and opens the game detail on tap. The isMod flag set through setMod is
 * handed to GameDetailActivity.startByMod, so one adapter serves both the mod and the plain
 * detail.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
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

import app.net.AppConfig;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * MOD 游戏列表：与普通游戏行相同，点击时按 isMod 打开插件版详情
 */
public class GameModAdapter extends HMBaseAdapter<BeanGame> {

    public boolean isMod;

    public GameModAdapter(Activity activity) {
        super(activity);
    }

    /**
     * The click handler reads isMod at tap time, so changing it applies to later taps without
     * rebinding rows.
     */
    public void setMod(boolean isMod) {
        this.isMod = isMod;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int itemType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_game_list));
    }

    public class ViewHolder extends HMBaseViewHolder {
        public ImageView ivGameIcon;
        public ImageView ivTuijian;
        public TextView tvTitle;
        public LinearLayout layoutTag;
        public TextView tvOtherInfo;
        public TextView tvBriefContent;
        public DownloadButton downloadButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
            ivTuijian = itemView.findViewById(R.id.ivTuijian);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            layoutTag = itemView.findViewById(R.id.layoutTag);
            tvOtherInfo = itemView.findViewById(R.id.tvOtherInfo);
            tvBriefContent = itemView.findViewById(R.id.tvBriefContent);
            downloadButton = itemView.findViewById(R.id.downloadButton);
        }

        @Override
        public void bind(int position) {
            final BeanGame game = getItem(position);
            // Views this row does not have are passed as null.
            AppConfig.bindGameItem(activity, game, ivGameIcon, tvTitle, null,
                    tvBriefContent, layoutTag, tvOtherInfo, null, ivTuijian, null);
            // init is called on every bind with the row's current game, so a recycled button is
            // set up again for its new item.
            downloadButton.init(activity, game);

            // throttleFirst lets one tap through per 500 ms window. The icon view is passed to
            // startByMod together with the game and isMod.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            GameDetailActivity.startByMod(activity, game, ivGameIcon, isMod);
                        }
                    });
        }
    }
}
