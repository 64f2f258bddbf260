/*
 * Gives UserRecordAdapter what it needs for JBeanGoldRecord.RecordBean rows: the time, the order
 * id, and the rule name, amount and balance texts.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;

import com.a3733.gamebox.bean.JBeanGoldRecord;

/**
 * 金币明细：时间、来源、数量，有订单号时另起一行
 */
public class UserGoldRecordAdapter extends UserRecordAdapter<JBeanGoldRecord.RecordBean> {

    public UserGoldRecordAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public long createTime(JBeanGoldRecord.RecordBean item) {
        return item.getCreateTime();
    }

    @Override
    public String orderId(JBeanGoldRecord.RecordBean item) {
        return item.getOrderId();
    }

    @Override
    public void fill(ViewHolder holder, JBeanGoldRecord.RecordBean item) {
        holder.tvRuleName.setText(item.getRuleName());
        int num = item.getNum();
        // Example: 5 shows "+5", -3 shows "-3" from its own sign, and 0 shows "0" with no sign.
        holder.tvNum.setText((num > 0 ? "+" : "") + num);
        holder.tvResult.setText("余额：" + item.getResult());
    }
}
