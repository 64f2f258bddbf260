/*
 * Lists BeanH5Game items with an icon, a title and a short line of text; tapping a row opens the
 * game's H5 address in H5WebViewActivity rather than a detail screen. onCreate inflates each row,
 * and the ViewHolder constructor binds its views and applies dark-mode colors once. bind refills
 * the text and image each time a row is reused.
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

import com.a3733.gamebox.bean.BeanH5Game;
import com.a3733.gamebox.ui.etc.H5WebViewActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.common.base.image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GameH5Adapter extends HMBaseAdapter<BeanH5Game> {

    public GameH5Adapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_h5_game));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.layoutItem)
        public View layoutItem;
        @BindView(R.id.ivGameIcon)
        public ImageView ivGameIcon;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvBriefContent)
        public TextView tvBriefContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The dark-mode colors are set only when the holder is built, not in bind, so they
            // stay for the life of the holder; a background color of 0 is fully transparent and
            // 0xFFFFFFFF is opaque white.
            if (darkMode) {
                layoutItem.setBackgroundColor(0);
                tvTitle.setTextColor(0xFFFFFFFF);
                tvBriefContent.setTextColor(0xFFFFFFFF);
            }
        }

        @Override
        public void bind(int position) {
            final BeanH5Game game = getItem(position);

            ImageLoader.load(activity, game.getTitlepic(), ivGameIcon);
            tvTitle.setText(game.getTitle());
            tvBriefContent.setText(game.getYxftitle());

            // Throttling keeps only the first tap in each 500 ms window, so one quick double tap
            // starts the web view once.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            H5WebViewActivity.start(activity, game.getH5Url());
                        }
                    });
        }
    }
}
