package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.JBeanPtbRecord;
import com.mjb.spqsy.R;

import lib.common.base.util.DateUtils;

/**
 * 平台币明细：时间、说明、平台币数量、状态文字和订单号
 */
public class UserPtbRecordAdapter extends HMBaseAdapter<JBeanPtbRecord.RecordBean> {

    public UserPtbRecordAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int itemType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_user_gold_record));
    }

    public class ViewHolder extends HMBaseViewHolder {
        public TextView tvCreateTime;
        public TextView tvRuleName;
        public TextView tvNum;
        public TextView tvResult;
        public TextView tvOrderId;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCreateTime = itemView.findViewById(R.id.tvCreateTime);
            tvRuleName = itemView.findViewById(R.id.tvRuleName);
            tvNum = itemView.findViewById(R.id.tvNum);
            tvResult = itemView.findViewById(R.id.tvResult);
            tvOrderId = itemView.findViewById(R.id.tvOrderId);
        }

        @Override
        public void bind(int position) {
            JBeanPtbRecord.RecordBean item = getItem(position);
            tvCreateTime.setText(DateUtils.format(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            String info2 = item.getInfo2();
            tvRuleName.setText(TextUtils.isEmpty(info2) ? item.getInfo1() : item.getInfo1() + " " + info2);
            tvNum.setText(item.getPtbCnt());
            tvResult.setText(item.getStatusStr());
            String orderId = item.getOrderId();
            tvOrderId.setText("订单号：" + orderId);
            tvOrderId.setVisibility(TextUtils.isEmpty(orderId) ? View.GONE : View.VISIBLE);
        }
    }
}
