/*
 * Shows BeanGame items as icon-and-title cells. onCreate inflates each row, the ViewHolder binds
 * its views through ButterKnife, and bind fills them from the item at a position and opens the
 * game detail screen on a tap.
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
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.common.base.image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GameGridAdapter extends HMBaseAdapter<BeanGame> {

    public GameGridAdapter(Activity context) {
        super(context);
        // Turns off the base adapter's footer flag for this grid.
        footerEnabled = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_game_like_search));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivIcon)
        public ImageView ivIcon;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;

        /**
         * ButterKnife.bind fills ivIcon and tvTitle from itemView, so it has to run before bind()
         * touches them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            final BeanGame game = getItem(position);
            ImageLoader.load(activity, game.getTitlepic(), ivIcon);

            tvTitle.setText(game.getTitle());
            // Taps closer than 500 ms apart are dropped after the first, so a double tap opens the
            // detail screen only once; ivIcon is handed to the detail screen along with the game.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            GameDetailActivity.start(activity, game, ivIcon);
                        }
                    });
        }
    }

    public void release() {

    }
}
