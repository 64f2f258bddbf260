/*
 * Shows one comment thread. The item at position 0 is drawn as the commented-on comment, with its
 * reply count and order toggle, and every later item is drawn as a reply. The host activity owns
 * the order: the toggle asks CommentRepliesActivity.changeOrder for its new label, and bind reads
 * getOrder. With any other host the toggle does nothing and keeps its layout text. Both row types
 * fill their user fields through the shared bindUser. Tapping a reply opens PostCommentActivity
 * for that reply.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.ui.user.CommentRepliesActivity;
import com.a3733.gamebox.ui.user.PostCommentActivity;
import com.a3733.gamebox.widget.NineView;
import com.mjb.spqsy.R;

import app.main.core.adapter.NineImageAdapter;
import app.util.UserColorUtil;

import lib.common.base.image.ImageLoader;
import lib.common.base.util.DateUtils;

/**
 * 评论回复列表：第一行是被回复的评论（带排序切换），其后是它的回复。点一条回复即回复它
 */
public class CommentRepliesAdapter extends HMBaseAdapter<BeanComment> {

    public static final int TYPE_COMMENT = 1;
    public static final int TYPE_REPLY = 2;

    public BeanComment comment;
    /**
     * 社区动态的评论，回复时带上 class id 102
     */
    public boolean isDynamic;

    public CommentRepliesAdapter(Activity activity, BeanComment comment) {
        super(activity);
        this.comment = comment;
    }

    public void setIsDynamic(boolean isDynamic) {
        this.isDynamic = isDynamic;
    }

    @Override
    public int getItemType(int position, BeanComment item) {
        // The type depends only on position, never on the item, so the list must hold the
        // commented-on comment as its first element. Every other element is drawn as a reply.
        return position == 0 ? TYPE_COMMENT : TYPE_REPLY;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int itemType) {
        if (itemType == TYPE_COMMENT) {
            return new CommentHolder(inflateItemView(parent, R.layout.item_comment_replies_top));
        }
        return new ReplyHolder(inflateItemView(parent, R.layout.item_comment_reply));
    }

    /**
     * Fills the avatar, nickname and time for both row types. applyNameStyle is called for every
     * item, including when getUser returned null.
     */
    public void bindUser(BeanComment item, ImageView ivAvatar, TextView tvNickname, TextView tvTime) {
        BeanUser user = item.getUser();
        if (user != null) {
            ImageLoader.load(activity, user.getAvatar(), ivAvatar);
            tvNickname.setText(user.getNickname());
        } else {
            tvNickname.setText("");
        }
        UserColorUtil.applyNameStyle(activity.getResources(), user, tvNickname);
        // A create time of 0 or less leaves the time blank instead of formatting it.
        tvTime.setText(item.getCreateTime() > 0 ? DateUtils.formatTime(activity, item.getCreateTime()) : "");
    }

    public class CommentHolder extends HMBaseViewHolder {
        public ImageView ivAvatar;
        public TextView tvNickname;
        public TextView tvTime;
        public TextView tvContent;
        public NineView nineView;
        public TextView tvReplyCount;
        public TextView tvOrder;

        public CommentHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            tvNickname = itemView.findViewById(R.id.tvNickname);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvContent = itemView.findViewById(R.id.tvContent);
            nineView = itemView.findViewById(R.id.nineView);
            tvReplyCount = itemView.findViewById(R.id.tvReplyCount);
            tvOrder = itemView.findViewById(R.id.tvOrder);
            tvOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // changeOrder both flips the activity's order and returns the label to show,
                    // so the toggle text follows the new state without a rebind.
                    if (!isClickTooFast() && activity instanceof CommentRepliesActivity) {
                        tvOrder.setText(((CommentRepliesActivity) activity).changeOrder());
                    }
                }
            });
        }

        @Override
        public void bind(int position) {
            BeanComment item = getItem(position);
            bindUser(item, ivAvatar, tvNickname, tvTime);
            tvContent.setText(UserColorUtil.formatContent(activity, item.getContent()));
            nineView.setAdapter(new NineImageAdapter(activity, item.getImages()));
            // The count comes straight from the item, so 12 replies read 全部回复（12）.
            tvReplyCount.setText("全部回复（" + item.getReplyCount() + "）");
            if (activity instanceof CommentRepliesActivity) {
                // An order of "1" gets the forward-order label, and any other value gets the
                // reverse-order label.
                tvOrder.setText("1".equals(((CommentRepliesActivity) activity).getOrder()) ? "顺序" : "倒序");
            }
        }
    }

    public class ReplyHolder extends HMBaseViewHolder {
        public ImageView ivAvatar;
        public TextView tvNickname;
        public TextView tvTime;
        public TextView tvContent;
        public NineView nineView;

        public ReplyHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            tvNickname = itemView.findViewById(R.id.tvNickname);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvContent = itemView.findViewById(R.id.tvContent);
            nineView = itemView.findViewById(R.id.nineView);
        }

        @Override
        public void bind(int position) {
            final BeanComment item = getItem(position);
            bindUser(item, ivAvatar, tvNickname, tvTime);

            // 回复给楼中某人时，内容前加上“回复 昵称：”
            SpannableStringBuilder builder = new SpannableStringBuilder();
            BeanUser replyUser = item.getReplyUser();
            // Without a reply target, or without its nickname, the content is shown alone with no
            // prefix.
            if (replyUser != null && replyUser.getNickname() != null) {
                builder.append("回复 ");
                // Take a reply to a user named Tom. "回复 " has length 3, so start is 3, the name
                // fills positions 3 to 6 and takes the colour, then "：" follows.
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended at the span's edges, such as "："
                // and the content, out of the name colour.
                int start = builder.length();
                builder.append(replyUser.getNickname());
                builder.setSpan(new ForegroundColorSpan(UserColorUtil.getNameColor(activity.getResources(), replyUser)),
                        start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append("：");
            }
            builder.append(UserColorUtil.formatContent(activity, item.getContent()));
            tvContent.setText(builder);
            nineView.setAdapter(new NineImageAdapter(activity, item.getImages()));

            // The listener is replaced on every bind, so it always holds the item currently shown
            // in this recycled row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClickTooFast()) {
                        return;
                    }
                    // item is the tapped reply, not the top comment, so the new post answers that
                    // reply.
                    if (isDynamic) {
                        PostCommentActivity.start(activity, item, String.valueOf(102));
                    } else {
                        PostCommentActivity.start(activity, item);
                    }
                }
            });
        }
    }
}
