package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.JBeanGoldRecord;
import com.mjb.spqsy.R;

import lib.common.base.util.DateUtils;

/**
 * 金币明细：时间、来源、数量，有订单号时另起一行
 */
public class UserGoldRecordAdapter extends HMBaseAdapter<JBeanGoldRecord.RecordBean> {

    public UserGoldRecordAdapter(Activity activity) {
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
            JBeanGoldRecord.RecordBean item = getItem(position);
            tvCreateTime.setText(DateUtils.format(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            tvRuleName.setText(item.getRuleName());
            int num = item.getNum();
            tvNum.setText((num > 0 ? "+" : "") + num);
            tvResult.setText("余额：" + item.getResult());
            String orderId = item.getOrderId();
            tvOrderId.setText("订单号：" + orderId);
            tvOrderId.setVisibility(TextUtils.isEmpty(orderId) ? View.GONE : View.VISIBLE);
        }
    }
}
