/*
 * Shows a list of games that have coupons, one row per BeanGame. onCreate inflates
 * item_coupon_game into a CouponGameHolder, whose constructor binds the views. bind then fills the
 * shared game fields through AppConfig.bindGameItem, writes the coupon count and amount, and
 * attaches a throttled click that opens the game's detail screen.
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
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.net.AppConfig;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CouponGameAdapter extends HMBaseAdapter<BeanGame> {

    public CouponGameAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new CouponGameHolder(inflateItemView(parent, R.layout.item_coupon_game));
    }

    public class CouponGameHolder extends HMBaseViewHolder {
        @BindView(R.id.ivGameIcon) public ImageView ivGameIcon;
        @BindView(R.id.tvTitle) public TextView tvTitle;
        @BindView(R.id.tvBriefContent) public TextView tvBriefContent;
        @BindView(R.id.layoutTag) public LinearLayout layoutTag;
        @BindView(R.id.tvOtherInfo) public TextView tvOtherInfo;
        @BindView(R.id.tvCouponMoney) public TextView tvCouponMoney;
        @BindView(R.id.tvCouponTotal) public TextView tvCouponTotal;

        public CouponGameHolder(View itemView) {
            super(itemView);
            // Runs in the constructor, so every @BindView field is filled before the first bind.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            // A null item returns before any view is written, so the row keeps what it last
            // showed.
            BeanGame game = getItem(position);
            if (game == null) {
                return;
            }

            AppConfig.bindGameItem(activity, game, ivGameIcon,
                    tvTitle, null,
                    tvBriefContent, layoutTag,
                    tvOtherInfo, null, null, null);

            int couponTotal = game.getCouponTotal();
            // The cast drops any fraction, so an amount of 12.5 is shown as 12.
            int couponMoney = (int) game.getCouponMoney();
            // With a total of 3 the label reads 共3张券.
            tvCouponTotal.setText("共" + couponTotal + "张券");
            tvCouponMoney.setText(String.valueOf(couponMoney));

            // throttleFirst lets the first click through and ignores further clicks for the next
            // 1000 ms, so a quick double tap opens the detail screen once.
            RxView.clicks(itemView)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The game captured here is this bind's item, and the row's icon view
                            // is passed along with it.
                            GameDetailActivity.start(activity, game, ivGameIcon, true);
                        }
                    });
        }
    }

}
