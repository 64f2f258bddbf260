/*
 * Turns the pay-sum response for a tapped account into the recycle dialog. On success it dismisses
 * the loading dialog and converts the top-up total and the platform-coin and gold amounts to
 * strings. It builds a TradeRecycleDialog with the account item and the adapter's channel and
 * tradeType, and stores the dialog in the adapter's tradeDialog before showing it. On failure it
 * dismisses the loading dialog and toasts the message.
 */
package com.a3733.gamebox.adapter;

import com.a3733.gamebox.bean.JBeanIxneLorAllPlayer;
import com.a3733.gamebox.bean.JBeanIxneLorPaySum;
import com.a3733.gamebox.widget.dialog.TradeRecycleDialog;

import app.gamebox.core.callback.ChooseRecycleCallback;

import common.view.ViewUtils;

import lib.util.ToastUtils;

import app.net.HttpCallback;

public class PaySumResultCallback extends HttpCallback {

    public final RecycleClickConsumer consumer;

    public PaySumResultCallback(RecycleClickConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onFailure(int code, String msg) {
        ViewUtils.dismissLoading();
        ToastUtils.show(consumer.holder.adapter.activity, msg);
    }

    @Override
    public void onSuccess(Object obj) {
        JBeanIxneLorPaySum bean = (JBeanIxneLorPaySum) obj;
        ViewUtils.dismissLoading();

        JBeanIxneLorPaySum.PaySumBean data = bean.getData();
        // With no data, the loading dialog still closes but no dialog is shown, and tradeDialog
        // keeps its earlier value.
        if (data != null) {
            float paySum = data.getPaySum();// 充值额度
            int recyclePtb = data.getRecyclePtb();// 回收平台币
            int recycleGold = data.getRecycleGold();
            // 查看回收 弹框
            BuyIxneLorRecycleSearchAdapter.ViewHolder holder = consumer.holder;
            JBeanIxneLorAllPlayer.DataBean.IxneLorAllPlayerList item = consumer.item;
            // String.valueOf gives "88.5" for a paySum of 88.5 and "50" for a recyclePtb of 50, so
            // the dialog receives its amounts already formatted.
            holder.adapter.tradeDialog = new TradeRecycleDialog(holder.adapter.activity, item, String.valueOf(recyclePtb), String.valueOf(recycleGold), String.valueOf(paySum), holder.adapter.channel, holder.adapter.tradeType);
            holder.adapter.tradeDialog
                    .setUserChooseRecycle(new ChooseRecycleCallback(holder,item))
                    .show();
        }
    }
}
