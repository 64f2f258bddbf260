/*
 * List adapter for picking a game: each row shows a game's title and icon, and a click hands that
 * game back to the calling activity. The activity field comes from HMBaseAdapter; it is both the
 * context for image loading and the screen that gets the result and is finished.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import io.reactivex.functions.Consumer;

import lib.common.base.image.ImageLoader;

import java.util.concurrent.TimeUnit;

/**
 * 选择要出售小号的游戏：点一个游戏即以结果码 1 带回 game_bean
 */
public class BuyIxneLorChooseGameAdapter extends HMBaseAdapter<BeanGame> {

    public BuyIxneLorChooseGameAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int itemType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_ixnelor_choose_game));
    }

    public class ViewHolder extends HMBaseViewHolder {
        public ImageView ivGameIcon;
        public TextView tvGameName;

        public ViewHolder(View itemView) {
            super(itemView);
            ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
            tvGameName = itemView.findViewById(R.id.tvGameName);
        }

        @Override
        public void bind(int position) {
            final BeanGame game = getItem(position);
            tvGameName.setText(game.getTitle());
            ImageLoader.load(activity, game.getTitlepic(), ivGameIcon);
            // throttleFirst keeps only the first click in any 500 ms window, so a quick double tap
            // sets the result and finishes the activity once.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) {
                    Intent data = new Intent();
                    // The BeanGame goes into the Intent as the game_bean extra, which the caller
                    // reads from the result data.
                    data.putExtra("game_bean", game);
                    activity.setResult(1, data);
                    activity.finish();
                }
            });
        }
    }
}
