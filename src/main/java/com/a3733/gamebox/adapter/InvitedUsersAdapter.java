/*
 * Lists invited users, one row each with a nickname and a registration time. HMBaseAdapter holds
 * the ListBean items and calls onCreate to inflate item_users_invited. The holder binds its two
 * text views in its constructor and writes both labelled texts in bind.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.JBeanInvitedUsers;
import com.mjb.spqsy.R;

import lib.common.base.util.DateUtils;

public class InvitedUsersAdapter extends HMBaseAdapter<JBeanInvitedUsers.DataBean.ListBean> {

    public InvitedUsersAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_users_invited));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.tvOrderId)
        public TextView tvOrderId;
        @BindView(R.id.tvCreateTime)
        public TextView tvCreateTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            // No null check is made here, so getItem must return an item for every bound position.
            JBeanInvitedUsers.DataBean.ListBean item = getItem(position);

            tvOrderId.setText(new StringBuilder()
                    .append("用户：")
                    .append(item.getUserNickname())
                    .toString());
            // The create time is passed to DateUtils.format without any seconds-to-milliseconds
            // scaling and is shown with date and time to the second.
            tvCreateTime.setText(new StringBuilder()
                    .append("注册时间：")
                    .append(DateUtils.format(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"))
                    .toString());

        }

    }

}
