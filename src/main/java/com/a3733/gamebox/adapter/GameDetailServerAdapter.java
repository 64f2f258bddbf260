/*
 * Shows a game's server entries as rows, each with an opening time, a state label and a remind
 * button. onCreate inflates the row layout into a ViewHolder, whose constructor binds the views,
 * and bind then fills them from the item at that position.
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

import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.widget.RemindMeButton;
import com.mjb.spqsy.R;

import lib.common.base.util.DateUtils;

public class GameDetailServerAdapter extends HMBaseAdapter<BeanServer> {

    public GameDetailServerAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_game_detail_server));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.btnRemindMe)
        public RemindMeButton btnRemindMe;
        @BindView(R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.tvName)
        public TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(int position) {
            BeanServer item = getItem(position);

            String time;
            // Items that report today get a pattern with the literal 今日 (today) before the hour
            // and minute instead of a date. All other items show the month and day before the
            // time.
            if (item.isToday()) {
                time = "今日 HH:mm";
            } else {
                time = "MM-dd HH:mm";
            }
            String timeStr = DateUtils.formatTime(item.getNewstime(), time);
            tvTime.setText(timeStr);
            tvName.setText(item.getState());

            // The remind button gets the activity and the whole item. The countdown callback is
            // left empty, so the row itself does nothing when the countdown updates.
            btnRemindMe.init(activity, item, new RemindMeButton.CountdownCallback() {
                @Override
                public void onCountdownUpdate() {

                }
            });
        }
    }

}
