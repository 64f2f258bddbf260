/*
 * Binds rebate application records into rows: game icon and title, status text coloured from the
 * record, payment date and amount, server and role, an optional remark, and the application time.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.JBeanFanli;
import com.mjb.spqsy.R;

import lib.common.base.image.ImageLoader;
import lib.common.base.util.DateUtils;

/**
 * 返利申请记录：游戏、充值日期和金额、角色，状态文字用服务器给的颜色，审核备注另起一行
 */
public class FanliRecordAdapter extends HMBaseAdapter<JBeanFanli.BeanFanli> {

    public FanliRecordAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int itemType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_fanli_record));
    }

    public class ViewHolder extends HMBaseViewHolder {
        public ImageView ivGameIcon;
        public TextView tvTitle;
        public TextView tvStatus;
        public TextView tvPayInfo;
        public TextView tvRole;
        public TextView tvRemark;
        public TextView tvCreateTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvPayInfo = itemView.findViewById(R.id.tvPayInfo);
            tvRole = itemView.findViewById(R.id.tvRole);
            tvRemark = itemView.findViewById(R.id.tvRemark);
            tvCreateTime = itemView.findViewById(R.id.tvCreateTime);
        }

        @Override
        public void bind(int position) {
            JBeanFanli.BeanFanli item = getItem(position);
            ImageLoader.loadRoundImage(activity, item.getTitlepic(), ivGameIcon, 8, R.drawable.shape_place_holder);
            tvTitle.setText(item.getTitle());
            tvStatus.setText(item.getStatusStr());
            // Grey is the default. A non-empty status colour such as "#FF5500" replaces it when
            // Color.parseColor accepts the text.
            int color = 0xFF999999;
            try {
                if (!TextUtils.isEmpty(item.getStatusColor())) {
                    color = Color.parseColor(item.getStatusColor());
                }
            } catch (IllegalArgumentException e) {
                // an unknown colour text keeps the grey
            }
            tvStatus.setTextColor(color);
            // Values are concatenated as given, so an amount of 30 reads 充值金额：30元.
            tvPayInfo.setText("充值日期：" + item.getPayDate() + "    充值金额：" + item.getAmount() + "元");
            tvRole.setText("区服：" + item.getGameArea() + "    角色：" + item.getGameRoleName());
            String remark = item.getEditorRemark();
            // The text is set before the visibility check. A null or empty remark hides the line,
            // so the 备注 label never shows on its own.
            tvRemark.setText("备注：" + remark);
            tvRemark.setVisibility(TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
            // The create time is formatted down to the minute.
            tvCreateTime.setText("申请时间：" + DateUtils.format(item.getCreateTime(), "yyyy-MM-dd HH:mm"));
        }
    }
}
