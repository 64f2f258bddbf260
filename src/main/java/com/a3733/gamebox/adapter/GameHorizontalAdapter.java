/*
 * Shows BeanGame items as rows sized from the screen width. Two flags shape each row. showDownload
 * is set at construction and decides whether the play count and download button appear. linearMode
 * is set through setLinearMode and fixes each row's width when its holder is created. bind fills
 * the icon and title, and a tap opens the game detail screen.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.common.base.image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GameHorizontalAdapter extends HMBaseAdapter<BeanGame> {

    public boolean linearMode;
    public boolean showDownload;
    /**
     * Read once in the constructor; the ViewHolder uses its first entry to size each icon.
     */
    public int[] screenSize;

    public GameHorizontalAdapter(Activity activity) {
        this(activity, false);
    }

    public GameHorizontalAdapter(Activity activity, boolean showDownload) {
        super(activity);
        this.showDownload = showDownload;
        this.screenSize = ViewUtils.getScreenSize(this.activity);

        footerEnabled = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_game_horizontal));
    }

    /**
     * linearMode is only read in the ViewHolder constructor, so this must be called before rows
     * are created; holders that already exist keep their old width.
     */
    public void setLinearMode() {
        linearMode = true;
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        public ImageView ivGameIcon;
        @BindView(R.id.tvGameTitle)
        public TextView tvGameTitle;
        @BindView(R.id.tvCommentOrDown)
        public TextView tvCommentOrDown;
        @BindView(R.id.downloadButton)
        public DownloadButton downloadButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The icon is a square 15% of screenSize[0] on each side: with 1080 that is (int)
            // 162.0 = 162 px.
            int size = (int) (screenSize[0] * 0.15f);
            ViewUtils.setSize(ivGameIcon, size, size);

            // In linear mode the row is 1.5 times the icon size wide, so a 162 px icon gives a 243
            // px row.
            if (linearMode) {
                double width = size * 1.5;
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                layoutParams.width = (int) width;
                itemView.setLayoutParams(layoutParams);
            }
        }

        @Override
        public void bind(int position) {
            final BeanGame game = getItem(position);

            ImageLoader.load(activity, game.getTitlepic(), ivGameIcon);
            tvGameTitle.setText(game.getTitle());

            if (showDownload) {
                // Games with classid "40" show no play count; every other game shows its formatted
                // download total followed by "人在玩", and the download button is set up in both
                // cases.
                if ("40".equals(game.getClassid())) {
                    tvCommentOrDown.setVisibility(View.GONE);
                } else {
                    tvCommentOrDown.setVisibility(View.VISIBLE);
                    tvCommentOrDown.setText(ViewUtils.formatCount(game.getTotaldown()) + "人在玩");
                }

                downloadButton.init(activity, game);
            } else {
                tvCommentOrDown.setVisibility(View.GONE);
                downloadButton.setVisibility(View.GONE);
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
