/*
 * Handles a delete tap on a record row by asking the user to confirm. DeleteConfirmListener
 * receives this consumer, so it can reach both the row's item and the adapter's activity2.
 */
package com.a3733.gamebox.adapter;

import com.a3733.gamebox.bean.JBeanIxneLorMyRecycle;

import common.view.ViewUtils;

import io.reactivex.functions.Consumer;

public class DeleteClickConsumer implements Consumer<Object> {
    public DeleteClickConsumer(BuyIxneLorRecycleRecordAdapter.ViewHolder holder, JBeanIxneLorMyRecycle.DataBean.IxneLorRecycleRecordBean item) {
        this.holder = holder;
        this.item = item;
    }

    public final BuyIxneLorRecycleRecordAdapter.ViewHolder holder;
    public final JBeanIxneLorMyRecycle.DataBean.IxneLorRecycleRecordBean item;

    @Override
    public void accept(Object o) {
        ViewUtils.showConfirmDialog(holder.adapter.activity2, null, "确认删除？", new DeleteConfirmListener(this));

    }
}
