/*
 * Renders one comment row: avatar, styled nickname, pinned tag, time, a content line with
 * clickable picture and reply links, up to MAX_REPLIES inline replies, and a reply-count button.
 * setComment must be called to fill it. It stores the activity and comment that
 * getSpannableContent and createReplyView then read. The spans and the reply-count consumer
 * receive this view to act on.
 */
package com.a3733.gamebox.widget.floorview;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.comment.span.ImageClickSpan;
import app.comment.span.ReplyClickSpan;
import app.comment.span.ReplyConsumer;
import app.comment.span.ReplyUserSpan;
import app.util.UserColorUtil;

import lib.common.base.image.ImageLoader;
import lib.common.base.util.DateUtils;
import lib.core.base.photo.ImageInfo;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * One comment with its first replies indented below it. Pictures are links in the text; names,
 * "查看回复" and the reply count open the comment's replies.
 */
public class IndentChildView extends LinearLayout {

    public static final String TAG = "IndentChildView";
    /**
     * Cap on the replies drawn inline under the comment, however many the comment holds.
     */
    public static final int MAX_REPLIES = 2;

    public Activity activity;
    public BeanComment comment;
    /**
     * Passed on to the replies screen as its class id; empty for game comments.
     */
    public String replyExtra;
    public int colorPrimary;

    public ImageView ivAvatar;
    public TextView tvNickname;
    public TextView tvTop;
    public TextView tvTime;
    public TextView tvContent;
    public LinearLayout layoutReplies;
    public TextView tvReplyCount;

    public IndentChildView(Context context) {
        this(context, null);
    }

    public IndentChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Set only when the view is built from an Activity; setComment replaces it either way.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        colorPrimary = getResources().getColor(R.color.colorPrimary);
        inflate(context, R.layout.view_indent_child, this);
        ivAvatar = findViewById(R.id.ivAvatar);
        tvNickname = findViewById(R.id.tvNickname);
        tvTop = findViewById(R.id.tvTop);
        tvTime = findViewById(R.id.tvTime);
        tvContent = findViewById(R.id.tvContent);
        layoutReplies = findViewById(R.id.layoutReplies);
        tvReplyCount = findViewById(R.id.tvReplyCount);
        // Without a movement method, the clickable spans in the content would not receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setComment(Activity activity, BeanComment comment) {
        this.activity = activity;
        this.comment = comment;

        BeanUser user = comment.getUser();
        if (user != null) {
            ImageLoader.load(activity, user.getAvatar(), ivAvatar);
            tvNickname.setText(user.getNickname());
            UserColorUtil.applyNameStyle(getResources(), user, tvNickname);
        } else {
            tvNickname.setText("");
        }
        tvTop.setVisibility(comment.isTop() ? VISIBLE : GONE);
        tvTime.setText(comment.getCreateTime() > 0 ? DateUtils.formatTime(activity, comment.getCreateTime()) : "");
        tvContent.setText(getSpannableContent());

        // Old reply views are removed first, so a reused row does not keep the replies of an
        // earlier comment.
        layoutReplies.removeAllViews();
        List<BeanComment> replies = comment.getReplies();
        if (replies != null && !replies.isEmpty()) {
            layoutReplies.setVisibility(VISIBLE);
            // The index counts null entries too, so with a null first reply only one reply is
            // drawn while MAX_REPLIES is 2.
            for (int i = 0; i < replies.size() && i < MAX_REPLIES; i++) {
                BeanComment reply = replies.get(i);
                if (reply != null) {
                    layoutReplies.addView(createReplyView(reply));
                }
            }
        } else {
            layoutReplies.setVisibility(GONE);
        }

        // For example, a count of 5 reads 共5条回复, and zero or less reads 回复.
        if (comment.getReplyCount() > 0) {
            tvReplyCount.setText("共" + comment.getReplyCount() + "条回复");
        } else {
            tvReplyCount.setText("回复");
        }
        RxView.clicks(tvReplyCount).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ReplyConsumer(this, comment));
    }

    /**
     * The text, one "[图片]" link per picture and, when it has replies, a "查看回复" link.
     */
    public CharSequence getSpannableContent() {
        // The content passes through UserColorUtil.formatContent with the stored activity before
        // the links are appended.
        SpannableStringBuilder builder = new SpannableStringBuilder(UserColorUtil.formatContent(activity, comment.getContent()));
        List<ImageInfo> images = comment.getImages();
        for (ImageInfo image : images) {
            // Pictures without a path get no link.
            if (TextUtils.isEmpty(image.getPath())) {
                continue;
            }
            // Each picture link follows one space that is not part of the link, because the span
            // starts after it. For example, if the formatted text has length 2, the space sits at
            // index 2 and the span covers [3, 7), the four characters of [图片].
            builder.append(" ");
            int start = builder.length();
            builder.append("[图片]");
            builder.setSpan(new ImageClickSpan(this, image.getPath()), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // 查看回复 is added only when the comment has replies, after two plain spaces.
        if (comment.getReplyCount() > 0) {
            builder.append("  ");
            int start = builder.length();
            builder.append("查看回复");
            builder.setSpan(new ReplyClickSpan(this), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public View createReplyView(BeanComment reply) {
        TextView tvReply = new TextView(getContext());
        tvReply.setTextSize(13);
        tvReply.setTextColor(getResources().getColor(R.color.gray100));
        // Lets the user-name span react to taps.
        tvReply.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder builder = new SpannableStringBuilder();
        BeanUser user = reply.getUser();
        // The user span covers only the nickname; the full-width colon after it is plain text.
        // Replies without a user or a nickname show only their content.
        if (user != null && !TextUtils.isEmpty(user.getNickname())) {
            builder.append(user.getNickname());
            builder.setSpan(new ReplyUserSpan(this, user), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append("：");
        }
        builder.append(UserColorUtil.formatContent(activity, reply.getContent()));
        tvReply.setText(builder);
        return tvReply;
    }
}
