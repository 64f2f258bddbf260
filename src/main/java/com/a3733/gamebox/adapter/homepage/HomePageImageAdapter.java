/*
 * Shows a horizontal strip of games on the home page, where each cell has a rounded title image
 * and the game name. A tap opens GameDetailActivity with that game and its cover view. Items come
 * from the base adapter's list, and the footerEnabled flag is turned off in the constructor.
 */
package com.a3733.gamebox.adapter.homepage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.common.base.image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 首页新游块的横向列表：游戏大图和名字，点开游戏详情
 */
public class HomePageImageAdapter extends HMBaseAdapter<BeanGame> {

    public HomePageImageAdapter(Activity activity) {
        super(activity);
        footerEnabled = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_home_page_image));
    }

    public class ViewHolder extends HMBaseViewHolder {

        public ImageView ivCover;
        public TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.ivCover);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }

        @Override
        public void bind(int position) {
            final BeanGame game = getItem(position);
            // A null game leaves the recycled cell as it was and attaches no click handler.
            if (game == null) {
                return;
            }
            // Loads the title image rounded, with 6 as the rounding argument and
            // shape_place_holder as the fallback drawable.
            ImageLoader.loadRoundImage(activity, game.getTitleimg(), ivCover, 6, R.drawable.shape_place_holder);
            tvTitle.setText(game.getTitle());
            // The 500 ms throttle keeps a double tap from opening the detail screen twice.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            // ivCover goes along with the game so the detail screen is started
                            // from the tapped image.
                            GameDetailActivity.start(activity, game, ivCover);
                        }
                    });
        }
    }
}
