/*
 * Provides the shared row for record lists, inflating item_user_gold_record for every item. bind
 * fills the time from createTime, hands the middle columns to the subclass's fill, and then shows
 * the order number from orderId. Subclasses only map their bean onto these three hooks, so every
 * record list keeps the same layout and date format.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.mjb.spqsy.R;

import lib.common.base.util.DateUtils;

/**
 * One row of a record list (gold, payments, platform coins): time, what, amount, result, and the
 * order number on a line of its own when there is one.
 */
public abstract class UserRecordAdapter<T> extends HMBaseAdapter<T> {

    public UserRecordAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int itemType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_user_gold_record));
    }

    public abstract long createTime(T item);

    public abstract String orderId(T item);

    /** Fills the record's own columns: tvRuleName, tvNum, tvResult. */
    public abstract void fill(ViewHolder holder, T item);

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
            T item = getItem(position);
            tvCreateTime.setText(DateUtils.format(createTime(item), "yyyy-MM-dd HH:mm:ss"));
            // fill runs before the order line is written, so anything a subclass puts into
            // tvOrderId is overwritten by the next lines.
            fill(this, item);
            String orderId = orderId(item);
            tvOrderId.setText("订单号：" + orderId);
            // A null or empty order number hides the line, so the "订单号：" prefix never shows on its
            // own. Visibility is reset on each bind because rows are recycled.
            tvOrderId.setVisibility(TextUtils.isEmpty(orderId) ? View.GONE : View.VISIBLE);
        }
    }
}
