/*
 * Builds a prize-result dialog from a raw list of BeanGoldRaffle.ListBean entries: one row per
 * prize and a summed gold total. The constructor does all the layout work, and the caller then
 * attaches a listener through setOnGoldRaffleChooseWayListener, which returns the dialog for
 * chaining. Every button dismisses the dialog first, and only btnOnce and btnTen report a choice
 * back.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanGoldRaffle;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.common.base.image.ImageLoader;

import java.util.List;

/**
 * 转盘抽奖结果：列出本次抽中的奖品，可以接着再抽一次（way 1）或十连抽（way 2）
 */
public class GoldRaffleDialog extends Dialog implements View.OnClickListener {

    /**
     * Receives 1 for btnOnce and 2 for btnTen; closing through ivClose reports nothing.
     */
    public interface OnGoldRaffleChooseWayListener {
        void onChooseWay(int way);
    }

    public Activity activity;
    public OnGoldRaffleChooseWayListener listener;

    public GoldRaffleDialog(Activity activity, List awards) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View root = View.inflate(activity, R.layout.dialog_gold_raffle, null);
        setContentView(root);

        TextView tvTitle = root.findViewById(R.id.tvTitle);
        LinearLayout layoutAwards = root.findViewById(R.id.layoutAwards);
        // The title uses the raw list size, so null entries skipped below still count: three
        // entries with one null give a title of 3 but only two rows.
        int size = awards == null ? 0 : awards.size();
        tvTitle.setText(size > 1 ? "恭喜您获得以下" + size + "个奖励" : "恭喜您获得");
        int gold = 0;
        for (int i = 0; i < size; i++) {
            BeanGoldRaffle.ListBean award = (BeanGoldRaffle.ListBean) awards.get(i);
            if (award == null) {
                continue;
            }
            // Gold is summed over non-null entries only, and the total is shown once after the
            // loop.
            gold += award.getAwardGoldNum();
            View row = View.inflate(activity, R.layout.item_gold_raffle_award, null);
            ImageView ivIcon = row.findViewById(R.id.ivIcon);
            TextView tvName = row.findViewById(R.id.tvName);
            ImageLoader.loadImage(activity, award.getGoodsIconUrl(), ivIcon);
            tvName.setText(award.getGoodsName());
            // Each row is added at full width and a fixed height of 36dp.
            layoutAwards.addView(row, LinearLayout.LayoutParams.MATCH_PARENT, ViewUtils.dp(36));
        }
        TextView tvGold = root.findViewById(R.id.tvGold);
        tvGold.setText("共计 " + gold + " 金币");

        root.findViewById(R.id.btnOnce).setOnClickListener(this);
        root.findViewById(R.id.btnTen).setOnClickListener(this);
        root.findViewById(R.id.ivClose).setOnClickListener(this);
    }

    public GoldRaffleDialog setOnGoldRaffleChooseWayListener(OnGoldRaffleChooseWayListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dismisses before checking the listener, so every click closes the dialog even when no
        // listener is set.
        dismiss();
        if (listener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btnOnce) {
            listener.onChooseWay(1);
        } else if (id == R.id.btnTen) {
            listener.onChooseWay(2);
        }
    }
}
