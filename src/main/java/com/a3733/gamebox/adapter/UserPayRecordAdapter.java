package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.JBeanPayRecord;
import com.mjb.spqsy.R;

import lib.common.base.util.DateUtils;

/**
 * 消费明细：时间、支付方式、金额、状态文字和订单号
 */
public class UserPayRecordAdapter extends HMBaseAdapter<JBeanPayRecord.RecordBean> {

    public UserPayRecordAdapter(Activity activity) {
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
            JBeanPayRecord.RecordBean item = getItem(position);
            tvCreateTime.setText(DateUtils.format(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            tvRuleName.setText(item.getPayway());
            tvNum.setText(item.getAmount() + "元");
            tvResult.setText(item.getStatusStr());
            String orderId = item.getOrderId();
            tvOrderId.setText("订单号：" + orderId);
            tvOrderId.setVisibility(TextUtils.isEmpty(orderId) ? View.GONE : View.VISIBLE);
        }
    }
}
