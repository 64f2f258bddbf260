/*
 * Lists games whose rebate can be applied for. Both the apply button and a tap anywhere on the row
 * go to CheckRebateActivity with that row's game.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.fanli.CheckRebateActivity;
import com.mjb.spqsy.R;

import lib.common.base.image.ImageLoader;

/**
 * 可申请返利的游戏：图标、名称、简介和“申请”按钮
 */
public class FanliGameAdapter extends HMBaseAdapter<BeanGame> {

    public FanliGameAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int itemType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_fanli_game));
    }

    public class ViewHolder extends HMBaseViewHolder {
        public ImageView ivGameIcon;
        public TextView tvTitle;
        public TextView tvBriefContent;
        public TextView btnApply;

        public ViewHolder(View itemView) {
            super(itemView);
            ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvBriefContent = itemView.findViewById(R.id.tvBriefContent);
            btnApply = itemView.findViewById(R.id.btnApply);
        }

        @Override
        public void bind(int position) {
            final BeanGame game = getItem(position);
            ImageLoader.loadRoundImage(activity, game.getTitlepic(), ivGameIcon, 10, R.drawable.shape_place_holder);
            tvTitle.setText(game.getTitle());
            tvBriefContent.setText(game.getSmalltext());
            // Visibility is decided by getRawSmallText, while the shown text comes from
            // getSmalltext. The line therefore hides only when the raw text is empty.
            tvBriefContent.setVisibility(TextUtils.isEmpty(game.getRawSmallText()) ? View.GONE : View.VISIBLE);
            // One listener serves both the button and the whole row, so both open the same screen
            // and share the same isClickTooFast guard.
            View.OnClickListener apply = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isClickTooFast()) {
                        CheckRebateActivity.start(activity, game);
                    }
                }
            };
            btnApply.setOnClickListener(apply);
            itemView.setOnClickListener(apply);
        }
    }
}
