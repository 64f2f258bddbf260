/*
 * Binds each invite-reward record into an item_user_invite row showing the order number, recharge
 * amount, an optional remark and the creation time. The base adapter supplies items through
 * getItem and calls onCreate, then bind, for each row.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.JBeanUserInvite;
import com.mjb.spqsy.R;

import lib.common.base.util.DateUtils;

/**
 * 邀请奖励明细：每行是一笔被邀请好友的充值，带金额、奖励说明和时间
 */
public class UserInviteAdapter extends HMBaseAdapter<JBeanUserInvite.DataBean.DataItem> {

    public UserInviteAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int itemType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_user_invite));
    }

    public class ViewHolder extends HMBaseViewHolder {
        public TextView tvOrderId;
        public TextView tvMoney;
        public TextView tvRemark;
        public TextView tvCreateTime;

        public ViewHolder(View itemView) {
            super(itemView);
            tvOrderId = itemView.findViewById(R.id.tvOrderId);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            tvRemark = itemView.findViewById(R.id.tvRemark);
            tvCreateTime = itemView.findViewById(R.id.tvCreateTime);
        }

        @Override
        public void bind(int position) {
            JBeanUserInvite.DataBean.DataItem item = getItem(position);
            tvOrderId.setText("订单号：" + item.getOrderId());
            tvMoney.setText("充值" + item.getMoney() + "元");
            String remark = item.getRemark();
            tvRemark.setText(remark);
            // An empty or null remark hides the remark line rather than leaving a blank gap.
            // Visibility is set on every bind because rows are recycled, so a line hidden for an
            // earlier item comes back when the next item has a remark.
            tvRemark.setVisibility(TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
            // createTime goes straight to DateUtils.format with a full date-and-time pattern, down
            // to seconds.
            tvCreateTime.setText(DateUtils.format(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        }
    }
}
