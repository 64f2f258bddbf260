/*
 * Shows notification messages. bind draws each message's read state, texts, time and optional game
 * picture. A tap marks the message read in place, redraws the list and tells the listener once.
 * When the message has a jump type, the tap also builds a push-ad bean and hands it to
 * AppHelper.handlePushAd, as a push would.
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

import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.bean.JBeanInform;
import com.mjb.spqsy.R;

import app.comment.AppHelper;

import lib.common.base.image.ImageLoader;
import lib.common.base.util.DateUtils;

/**
 * 消息通知列表：未读的带红点；点开一条即标为已读，带跳转类型的按推送的方式打开
 */
public class MessageListAdapter extends HMBaseAdapter<JBeanInform.Data> {

    public interface OnItemReadListener {
        void onItemRead(JBeanInform.Data item);
    }

    /**
     * Called once per message, on the tap that first marks it read. It may be null.
     */
    public OnItemReadListener onItemReadListener;

    public MessageListAdapter(Activity activity) {
        super(activity);
    }

    public void setOnItemReadListener(OnItemReadListener listener) {
        this.onItemReadListener = listener;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int itemType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_message));
    }

    public class ViewHolder extends HMBaseViewHolder {
        public View viewUnread;
        public ImageView ivGamePic;
        public TextView tvTitle;
        public TextView tvDesc;
        public TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            viewUnread = itemView.findViewById(R.id.viewUnread);
            ivGamePic = itemView.findViewById(R.id.ivGamePic);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            tvTime = itemView.findViewById(R.id.tvTime);
        }

        @Override
        public void bind(int position) {
            final JBeanInform.Data item = getItem(position);
            // INVISIBLE keeps the dot's space, unlike GONE, so read and unread rows line up.
            viewUnread.setVisibility(item.isRead() ? View.INVISIBLE : View.VISIBLE);
            tvTitle.setText(item.getTitle());
            tvDesc.setText(item.getDesc());
            tvTime.setText(DateUtils.formatTime(activity, item.getCreateTime()));
            // Rows are recycled, so the picture view has to be hidden again for messages without a
            // picture.
            if (TextUtils.isEmpty(item.getGamePic())) {
                ivGamePic.setVisibility(View.GONE);
            } else {
                ivGamePic.setVisibility(View.VISIBLE);
                ImageLoader.loadRoundImage(activity, item.getGamePic(), ivGamePic, 8, R.drawable.shape_place_holder);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClickTooFast()) {
                        return;
                    }
                    // Already-read messages skip this block, so repeat taps neither redraw the
                    // list nor call the listener again.
                    if (!item.isRead()) {
                        item.setRead(true);
                        // Redraws the list so that bound rows pick up the new read flag and hide
                        // the dot.
                        notifyDataSetChanged();
                        if (onItemReadListener != null) {
                            onItemReadListener.onItemRead(item);
                        }
                    }
                    // type and extra are the push jump type and its id.
                    if (!TextUtils.isEmpty(item.getType())) {
                        BeanPushAd pushAd = new BeanPushAd();
                        pushAd.setTitle(item.getTitle());
                        pushAd.setDesc(item.getDesc());
                        pushAd.setTuiType(item.getType());
                        pushAd.setTuiTypeId(item.getExtra());
                        // extra is set both as the type id and as the URL, so the handler finds it
                        // in either field.
                        pushAd.setUrl(item.getExtra());
                        // The game picture view and its URL are passed along with the bean.
                        AppHelper.handlePushAd(activity, pushAd, ivGamePic, item.getGamePic(), null, null);
                    }
                }
            });
        }
    }
}
