/*
 * Opens the redeem dialog for a record row. It passes the adapter's tradeHint and the gold redeem
 * price captured at bind time, and registers a RedeemResultCallback built from this consumer.
 */
package com.a3733.gamebox.adapter;

import com.a3733.gamebox.bean.JBeanIxneLorMyRecycle;
import com.a3733.gamebox.widget.dialog.TradeRedeemDialog;

import io.reactivex.functions.Consumer;

public class RedeemClickConsumer implements Consumer<Object> {

    public RedeemClickConsumer(BuyIxneLorRecycleRecordAdapter.ViewHolder holder, float redeemPriceGold, JBeanIxneLorMyRecycle.DataBean.IxneLorRecycleRecordBean item, float redeemPrice) {
        this.holder = holder;
        this.redeemPriceGold = redeemPriceGold;
        this.item = item;
        this.redeemPrice = redeemPrice;
    }

    public final BuyIxneLorRecycleRecordAdapter.ViewHolder holder;
    public final float redeemPriceGold;
    /**
     * item and redeemPrice are not read in accept. They stay reachable as public fields of the
     * consumer that is handed to RedeemResultCallback.
     */
    public final JBeanIxneLorMyRecycle.DataBean.IxneLorRecycleRecordBean item;
    public final float redeemPrice;

    @Override
    public void accept(Object o) {
        new TradeRedeemDialog(holder.adapter.activity2, holder.adapter.tradeHint, redeemPriceGold)
                .setUserRedeem(new RedeemResultCallback(this))
                .show();
    }
}
