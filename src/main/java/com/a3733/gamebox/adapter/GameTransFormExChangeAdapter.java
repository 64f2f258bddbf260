/*
 * Lists the transfer-point exchange items for one game. The adapter stores the activity and the
 * selected game, and each row holder reads both through its adapter field. bind fills the labels
 * from a BeanTransFormExChange and subscribes a throttled click on the exchange button that passes
 * the row's values to ExchangeClickConsumer. setBeanGame has to run before a tap, because the
 * click path returns without doing anything while game is null.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanTransFormExChange;
import com.a3733.gamebox.ui.dalromex.tab.GameTransFormExChangeActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import java.util.concurrent.TimeUnit;

public class GameTransFormExChangeAdapter extends HMBaseAdapter<BeanTransFormExChange> {

    public GameTransFormExChangeActivity exChangeActivity;
    /**
     * Null until setBeanGame runs; the click path reads it at tap time, so a later call also
     * affects rows that are already bound.
     */
    public BeanGame game;

    public GameTransFormExChangeAdapter(GameTransFormExChangeActivity activity) {
        super(activity);
        this.exChangeActivity = activity;
    }

    public void setBeanGame(BeanGame game) {
        this.game = game;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new TransFormHolder(inflateItemView(parent, R.layout.item_trans_game_select_mode_way_new));
    }

    public class TransFormHolder extends HMBaseViewHolder {

        // enclosing adapter, read by the exchange click handlers
        public final GameTransFormExChangeAdapter adapter = GameTransFormExChangeAdapter.this;

        @BindView(R.id.tvTransFormPoint)
        public TextView tvTransFormPoint;
        @BindView(R.id.tvCoupon)
        public TextView tvCoupon;
        @BindView(R.id.tvReachMoney)
        public TextView tvReachMoney;
        @BindView(R.id.tvPeriod)
        public TextView tvPeriod;
        @BindView(R.id.tvExChange)
        public TextView tvExChange;

        public TransFormHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            BeanTransFormExChange change = getItem(position);
            // A null item returns before any view is set, leaving whatever an earlier bind showed.
            if (change == null) return;

            int transPoint = change.getZyd();
            // Money amounts are cast to int, dropping fractions: 9.9 is shown and confirmed as 9.
            int coupon = (int) change.getMoney();
            int reachMoney = (int) change.getReachMoney();
            int period = change.getPeriod();
            // isTask marks an item as already exchanged; it sets the button's text, colour and
            // background and makes a tap show the one-time notice instead of the confirmation.
            boolean isTask = change.isIsTask();

            tvTransFormPoint.setText("消耗转游点: " + transPoint);
            tvCoupon.setText(coupon + "元代金券");
            tvReachMoney.setText("单笔充值满" + reachMoney + "可用");
            tvPeriod.setText("兑换后有效期" + period + "天");

            tvExChange.setText(isTask ? "已兑换" : "兑换");
            // ARGB colours: grey when already exchanged, green when available.
            tvExChange.setTextColor(isTask ? 0xffaaaaaa : 0xff47a83a);
            tvExChange.setBackgroundResource(isTask ?
                    R.drawable.shape_gray_radius_6_solid :
                    R.drawable.shape_color_primary_green);

            // throttleFirst keeps only the first click in each one-second window, so a quick
            // double tap opens one dialog.
            RxView.clicks(tvExChange)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new ExchangeClickConsumer(this, isTask, transPoint, coupon, change));
        }
    }
}
