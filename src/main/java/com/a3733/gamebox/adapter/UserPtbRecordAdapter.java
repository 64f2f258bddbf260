/*
 * Supplies the platform-coin record columns for UserRecordAdapter. The shared row shows time and
 * order number, and fill writes the description, the coin count and the status text.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.a3733.gamebox.bean.JBeanPtbRecord;

/**
 * 平台币明细：时间、说明、平台币数量、状态文字和订单号
 */
public class UserPtbRecordAdapter extends UserRecordAdapter<JBeanPtbRecord.RecordBean> {

    public UserPtbRecordAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public long createTime(JBeanPtbRecord.RecordBean item) {
        return item.getCreateTime();
    }

    @Override
    public String orderId(JBeanPtbRecord.RecordBean item) {
        return item.getOrderId();
    }

    @Override
    public void fill(ViewHolder holder, JBeanPtbRecord.RecordBean item) {
        String info2 = item.getInfo2();
        // info2 is added after a space only when it is present: info1 "A" with info2 "B" gives "A
        // B", and an empty info2 gives just "A".
        holder.tvRuleName.setText(TextUtils.isEmpty(info2) ? item.getInfo1() : item.getInfo1() + " " + info2);
        holder.tvNum.setText(item.getPtbCnt());
        holder.tvResult.setText(item.getStatusStr());
    }
}
