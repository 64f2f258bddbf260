/*
 * Shows upcoming server openings. Each bind fills the game part, the time text and the remind
 * button from one BeanServer. The game part and the tap both depend on the server carrying a game,
 * and the remind button is handed the server itself.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.RemindMeButton;
import com.mjb.spqsy.R;

import lib.common.base.image.ImageLoader;
import lib.common.base.util.DateUtils;

/**
 * Server openings: name, opening time and a remind-me button. A server that carries its game also
 * shows the game, and a tap opens the game's page.
 */
public class GameServerListAdapter extends HMBaseAdapter<BeanServer> {

    public static final int MODE_LIST = 1;

    public int mode;

    public GameServerListAdapter(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int itemType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_game_server_list));
    }

    public class ViewHolder extends HMBaseViewHolder {
        public View layoutGame;
        public ImageView ivGameIcon;
        public TextView tvTitle;
        public TextView tvServerName;
        public TextView tvTime;
        public RemindMeButton btnRemindMe;

        public ViewHolder(View itemView) {
            super(itemView);
            layoutGame = itemView.findViewById(R.id.layoutGame);
            ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvServerName = itemView.findViewById(R.id.tvServerName);
            tvTime = itemView.findViewById(R.id.tvTime);
            btnRemindMe = itemView.findViewById(R.id.btnRemindMe);
        }

        @Override
        public void bind(int position) {
            BeanServer item = getItem(position);
            // May be null. It is final so that the click listener can read it.
            final BeanGame game = item.getGame();
            if (game != null) {
                layoutGame.setVisibility(View.VISIBLE);
                ImageLoader.load(activity, game.getTitlepic(), ivGameIcon);
                tvTitle.setText(game.getTitle());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isClickTooFast drops repeated taps before the game page opens.
                        if (!isClickTooFast()) {
                            GameDetailActivity.start(activity, game);
                        }
                    }
                });
            } else {
                layoutGame.setVisibility(View.GONE);
                // Rows are recycled, so a row without a game must drop the listener set for an
                // earlier game. Otherwise tapping it would open that game.
                itemView.setOnClickListener(null);
            }
            tvServerName.setText(item.getTitle());
            // Servers opening today show the today prefix with hour and minute. Others also show
            // month and day, so an opening on 5 March at 20:00 reads as 03-05 20:00.
            String pattern = item.isToday() ? "今日 HH:mm" : "MM-dd HH:mm";
            tvTime.setText(DateUtils.formatTime(item.getNewstime(), pattern));
            // The countdown callback is empty, so countdown ticks change nothing in this row.
            btnRemindMe.init(activity, item, new RemindMeButton.CountdownCallback() {
                @Override
                public void onCountdownUpdate() {
                }
            });
        }
    }
}
