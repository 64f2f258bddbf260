/*
 * Fills the turntable's win log. Each row pairs a time text with the prize name from the win
 * record, prefixed with the fixed won wording.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGoldWon;
import com.mjb.spqsy.R;

import lib.common.base.util.DateUtils;

/**
 * 转盘的中奖记录：每行一条，左边时间，右边奖品
 */
public class GoldWonAdapter extends HMBaseAdapter<BeanGoldWon.ListBean> {

    public GoldWonAdapter(Activity activity) {
        super(activity);
        // The list sits in a fixed-height box on the turntable page, so no footer row.
        footerEnabled = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int itemType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_gold_won));
    }

    /**
     * Holds the two text views of one win row, and bind fills both of them for every position.
     */
    public class ViewHolder extends HMBaseViewHolder {
        public TextView tvWonTime;
        public TextView tvWonName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvWonTime = itemView.findViewById(R.id.tvWonTime);
            tvWonName = itemView.findViewById(R.id.tvWonName);
        }

        @Override
        public void bind(int position) {
            BeanGoldWon.ListBean item = getItem(position);
            String date = item.getCreateDate();
            // The server's own date text is preferred; the timestamp is the fallback.
            if (TextUtils.isEmpty(date)) {
                // The fallback text keeps only month, day, hour and minute, with no year.
                date = DateUtils.format(item.getCreateTime(), "MM-dd HH:mm");
            }
            tvWonTime.setText(date);
            // Every row uses the same fixed wording before the rule name of its record, whatever
            // the prize is.
            tvWonName.setText("抽中 " + item.getRuleName());
        }
    }
}
