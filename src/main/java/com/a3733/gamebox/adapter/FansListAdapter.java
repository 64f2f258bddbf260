/*
 * Each fans or following row is bound from one BeanUserInfo. The avatar loads rounded with a
 * placeholder drawable, the nickname is set as given, and the level label shows the experience
 * level name.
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

import com.a3733.gamebox.bean.BeanUserInfo;
import com.mjb.spqsy.R;

import lib.common.base.image.ImageLoader;

/**
 * 粉丝 / 关注列表：头像、昵称和经验等级
 */
public class FansListAdapter extends HMBaseAdapter<BeanUserInfo> {

    public FansListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int itemType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_user_fans));
    }

    public class ViewHolder extends HMBaseViewHolder {
        public ImageView ivAvatar;
        public TextView tvNickname;
        public TextView tvLevel;

        public ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            tvNickname = itemView.findViewById(R.id.tvNickname);
            tvLevel = itemView.findViewById(R.id.tvLevel);
        }

        @Override
        public void bind(int position) {
            BeanUserInfo item = getItem(position);
            ImageLoader.loadRoundImage(activity, item.getAvatar(), ivAvatar, 20, R.drawable.shape_place_holder);
            tvNickname.setText(item.getNickname());
            String levelName = item.getExpLevelName();
            tvLevel.setText(levelName);
            // A null or empty level name hides the label, so users without a level leave no empty
            // badge.
            tvLevel.setVisibility(TextUtils.isEmpty(levelName) ? View.GONE : View.VISIBLE);
        }
    }
}
