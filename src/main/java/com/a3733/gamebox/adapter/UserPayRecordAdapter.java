/*
 * Supplies the payment-record columns for UserRecordAdapter. Time and order number come straight
 * from the record, and fill writes the pay method, the amount with a yuan suffix and the status
 * text.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;

import com.a3733.gamebox.bean.JBeanPayRecord;

/**
 * 消费明细：时间、支付方式、金额、状态文字和订单号
 */
public class UserPayRecordAdapter extends UserRecordAdapter<JBeanPayRecord.RecordBean> {

    public UserPayRecordAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public long createTime(JBeanPayRecord.RecordBean item) {
        return item.getCreateTime();
    }

    @Override
    public String orderId(JBeanPayRecord.RecordBean item) {
        return item.getOrderId();
    }

    @Override
    public void fill(ViewHolder holder, JBeanPayRecord.RecordBean item) {
        holder.tvRuleName.setText(item.getPayway());
        holder.tvNum.setText(item.getAmount() + "元");
        holder.tvResult.setText(item.getStatusStr());
    }
}
