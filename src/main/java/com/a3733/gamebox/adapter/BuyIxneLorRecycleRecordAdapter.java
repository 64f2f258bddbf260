/*
 * Fills the recycle-record list. Each row shows the recycled gold amount, the character, the
 * top-up total, the recycle time and the game, and offers redeem or delete according to the
 * record's status. onCreate inflates the row layout. The holder's bind reads the item at its
 * position, writes the texts, chooses which buttons are visible and hooks the two buttons to
 * RedeemClickConsumer and DeleteClickConsumer. Those consumers reach back through the holder's
 * adapter field to activity2 and tradeHint, so both values are shared state for every click flow
 * the list starts.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanIxneLorMyRecycle;
import com.a3733.gamebox.ui.ixnelor.IxneLorRecycleRecordActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.common.base.image.ImageLoader;

import lib.common.base.util.DateUtils;

import java.util.concurrent.TimeUnit;

/**
 * 小号回收列表
 */
public class BuyIxneLorRecycleRecordAdapter extends HMBaseAdapter<JBeanIxneLorMyRecycle.DataBean.IxneLorRecycleRecordBean> {

    /**
     * Kept with the concrete activity type because the delete flow calls its onRefresh after a
     * successful delete. The dialogs, image loads and toasts also use it as their context.
     */
    public IxneLorRecycleRecordActivity activity2;

    public BuyIxneLorRecycleRecordAdapter(IxneLorRecycleRecordActivity activity) {
        super(activity);
        activity2 = activity;
    }

    public String tradeHint;

    /**
     * Stores the hint that the redeem dialog shows. Until this is called, tradeHint is null and
     * the dialog receives null.
     */
    public void setText1(String text1) {
        tradeHint = text1;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_ixnelor_recycle_record));
    }

    public class ViewHolder extends HMBaseViewHolder {

        // 供外部的点击与回调类访问所属适配器
        public final BuyIxneLorRecycleRecordAdapter adapter = BuyIxneLorRecycleRecordAdapter.this;

        @BindView(R.id.tvPtb)
        public TextView tvPtb;
        @BindView(R.id.tvPtbNum)
        public TextView tvPtbNum;
        @BindView(R.id.tvRedeem)
        public TextView tvRedeem;
        @BindView(R.id.tvHaveRedeem)
        public TextView tvHaveRedeem;
        @BindView(R.id.tvDelete)
        public TextView tvDelete;
        @BindView(R.id.tvNoWayRedeem)
        public TextView tvNoWayRedeem;
        @BindView(R.id.ivImg)
        public ImageView ivImg;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvNickname)
        public TextView tvNickname;
        @BindView(R.id.tvPaySum)
        public TextView tvPaySum;
        @BindView(R.id.tvRecycleTime)
        public TextView tvRecycleTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            JBeanIxneLorMyRecycle.DataBean.IxneLorRecycleRecordBean item = getItem(position);
            // A null item returns before any view is touched, so the row keeps whatever it showed
            // before.
            if (item == null)
                return;

            int status = item.getStatus();
            float paySum = item.getPaySum();
            String nickname = item.getNickname();
            long updateTime = item.getUpdateTime();
            int recycleGold = item.getRecycleGold();
            float redeemPriceGold = item.getRedeemPriceGold();
            float redeemPrice = item.getRedeemPrice();

            tvPtbNum.setText(String.valueOf(recycleGold));
            tvNickname.setText("角色: " + nickname);
            // String.valueOf on a float keeps the decimal part, so a paySum of 100 shows as 充值:
            // 100.0 and a paySum of 12.5 shows as 充值: 12.5.
            tvPaySum.setText(new StringBuilder("充值: ")
                    .append(String.valueOf(paySum))
                    .toString());

            tvRecycleTime.setText(new StringBuilder("回收时间: ")
                    .append(DateUtils.format(updateTime, "yyyy-MM-dd HH:mm:ss"))
                    .toString());

            BeanGame game = item.getGame();
            // Without a game, neither the title nor the image is set. A null titlepic skips only
            // the image load.
            if (game != null) {
                String titlepic = game.getTitlepic();
                String title = game.getTitle();
                tvTitle.setText(title);
                if (titlepic != null) {
                    ImageLoader.load(activity2, titlepic, ivImg);
                }
            }


            // Status 1 shows only the redeem button. Status 2 shows the redeemed label plus
            // delete. Status 13 shows only the cannot-redeem label. Any other status changes no
            // visibility.
            if (status == 1) {
                tvRedeem.setVisibility(View.VISIBLE);
                tvNoWayRedeem.setVisibility(View.GONE);
                tvHaveRedeem.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
            } else if (status == 2){// 兑换成功
                tvRedeem.setVisibility(View.GONE);
                tvHaveRedeem.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.VISIBLE);
                tvNoWayRedeem.setVisibility(View.GONE);
            } else if (status == 13){// 无法兑换
                tvRedeem.setVisibility(View.GONE);
                tvNoWayRedeem.setVisibility(View.VISIBLE);
                tvHaveRedeem.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
            }

            // throttleFirst passes the first click and drops the rest for 500 ms, so taps at 0,
            // 200 and 600 ms open the dialog twice, at 0 and at 600. The price values handed to
            // the consumer are captured now, when the row is bound.
            RxView.clicks(tvRedeem)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new RedeemClickConsumer(ViewHolder.this,redeemPriceGold,item,redeemPrice));

            // 删除
            RxView.clicks(tvDelete)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new DeleteClickConsumer(ViewHolder.this,item));
        }
    }
}
