/*
 * Shows games that offer transfer-point coupons. Each row shows the coupon count and amount,
 * title, brief, tags and other info filled by AppConfig.bindGameItem, and a round icon. Tapping a
 * row, throttled to once per second, opens GameTransFormExChangeActivity for that game.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.dalromex.tab.GameTransFormExChangeActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.net.AppConfig;

import lib.common.base.image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GameTransformAdapter extends HMBaseAdapter<BeanGame> {


    public GameTransformAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GameTransformHolder(inflateItemView(parent, R.layout.item_trans_form_game_into_new));
    }

    public class GameTransformHolder extends HMBaseViewHolder {

        @BindView(R.id.tvCouponMoney)
        public TextView tvCouponMoney;
        @BindView(R.id.tvCouponTotal)
        public TextView tvCouponTotal;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvBriefContent)
        public TextView tvBriefContent;
        @BindView(R.id.layoutTag)
        public LinearLayout layoutTag;
        @BindView(R.id.tvOtherInfo)
        public TextView tvOtherInfo;
        @BindView(R.id.ivGameIcon)
        public ImageView ivGameIcon;

        public GameTransformHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            BeanGame game = getItem(position);
            // A null item returns before any view is touched, leaving the earlier content in
            // place.
            if (game == null) return;

            int couponTotal = game.getCouponTotal();
            // The coupon amount is truncated to int, so 5.5 is displayed as 5.
            int couponMoney = (int) game.getCouponMoney();

            tvCouponTotal.setText("共" + couponTotal + "张券");
            // String.valueOf is needed because setText(int) would treat the number as a string
            // resource id.
            tvCouponMoney.setText(String.valueOf(couponMoney));


            // Null arguments skip the icon and the other unused slots; the icon is loaded
            // separately on the next line with rounding and a placeholder.
            AppConfig.bindGameItem(activity, game, null, tvTitle, null, tvBriefContent, layoutTag, tvOtherInfo, null, null, null);

            ImageLoader.loadRoundImage(activity, game.getTitlepic(), ivGameIcon, 100.0F, R.drawable.shape_place_holder);

            RxView.clicks(itemView)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            // game is the local captured by this bind, so each subscription opens
                            // the game it was bound with.
                            GameTransFormExChangeActivity.start(activity, game);
                        }
                    });
        }
    }
}
