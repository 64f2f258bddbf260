/*
 * Starts the recycle flow when a search row is tapped. It shows a loading dialog, then requests
 * the pay sum for the account's id, passing "2" as the second argument. PaySumResultCallback later
 * closes the loading dialog and, when data arrives, opens the recycle dialog.
 */
package com.a3733.gamebox.adapter;

import com.a3733.gamebox.bean.JBeanIxneLorAllPlayer;

import common.view.ViewUtils;

import app.net.MainApi;

import io.reactivex.functions.Consumer;

public class RecycleClickConsumer implements Consumer<Object> {

    public RecycleClickConsumer(BuyIxneLorRecycleSearchAdapter.ViewHolder holder, JBeanIxneLorAllPlayer.DataBean.IxneLorAllPlayerList item) {
        this.holder = holder;
        this.item = item;
    }

    public final BuyIxneLorRecycleSearchAdapter.ViewHolder holder;
    public final JBeanIxneLorAllPlayer.DataBean.IxneLorAllPlayerList item;

    @Override
    public void accept(Object o) {
        ViewUtils.showLoading(holder.adapter.activity, "请稍等……");
        int ixnelorId = item.getId();
        MainApi.instance.getPaySum(holder.adapter.activity, String.valueOf(ixnelorId), String.valueOf(2), new PaySumResultCallback(this));

    }
}
