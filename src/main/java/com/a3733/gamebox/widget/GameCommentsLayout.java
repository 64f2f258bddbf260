/*
 * Shows a comment preview block: a header with the title and a 查看全部 link, and a container that
 * init refills with one inflated row per comment. The constructor builds the header and the empty
 * container once. Each init replaces the container contents and updates the count in the title.
 * Each row built by createItem gets a throttled click consumer and a long-click listener, both
 * constructed with this layout and that row's comment.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.home.ui.CommentLongClickListener;
import app.home.ui.CommentReplyClickConsumer;
import app.home.ui.ReloadEventConsumer;

import common.view.ViewUtils;

import lib.common.base.image.ImageLoader;
import lib.common.base.util.DateUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Comment preview in the detail tab: the first few comments, each opening its replies, and a
 * "查看全部" link that switches to the comments tab.
 */
public class GameCommentsLayout extends LinearLayout {

    public Activity activity;
    public TextView tvTitle;
    public TextView tvMore;
    public LinearLayout layoutContainer;

    public GameCommentsLayout(Context context) {
        this(context, null);
    }

    public GameCommentsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        // Only a fallback; init replaces activity with the one passed in, and createItem uses that
        // activity to load avatars.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        int padding = ViewUtils.dp2px(10);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(padding, padding, padding, padding);
        tvTitle = new TextView(context);
        tvTitle.setTextSize(15);
        tvTitle.setTextColor(getResources().getColor(R.color.gray50));
        tvTitle.getPaint().setFakeBoldText(true);
        tvTitle.setText("玩家评论");
        header.addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvMore = new TextView(context);
        tvMore.setTextSize(13);
        tvMore.setTextColor(getResources().getColor(R.color.gray140));
        tvMore.setText("查看全部");
        header.addView(tvMore, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // throttleFirst keeps the first click in any 500 ms window and drops the rest, so a double
        // tap reaches the consumer once.
        RxView.clicks(tvMore).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ReloadEventConsumer(this));

        layoutContainer = new LinearLayout(context);
        layoutContainer.setOrientation(VERTICAL);
        addView(layoutContainer, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Shows the comments; with none the block stays with a hint to write the first one.
     */
    public void init(Activity activity, List<BeanComment> comments, int total) {
        this.activity = activity;
        setVisibility(VISIBLE);
        // Rows from an earlier init are dropped, so calling init again never duplicates comments.
        layoutContainer.removeAllViews();
        // For example a total of 12 gives 玩家评论（12）; zero or a negative total shows the plain
        // title.
        tvTitle.setText(total > 0 ? "玩家评论（" + total + "）" : "玩家评论");
        // A null or empty list still leaves the block visible, with a 50dp placeholder line
        // instead of rows.
        if (comments == null || comments.isEmpty()) {
            TextView tvEmpty = new TextView(getContext());
            tvEmpty.setTextSize(13);
            tvEmpty.setGravity(Gravity.CENTER);
            tvEmpty.setTextColor(getResources().getColor(R.color.gray140));
            tvEmpty.setText("还没有评论，快来抢沙发吧");
            layoutContainer.addView(tvEmpty, LayoutParams.MATCH_PARENT, ViewUtils.dp2px(50));
            return;
        }
        for (BeanComment comment : comments) {
            // Null entries are skipped rather than drawn as blank rows.
            if (comment != null) {
                layoutContainer.addView(createItem(comment));
            }
        }
    }

    public View createItem(BeanComment comment) {
        // Inflated with no parent, so the root's layout_ attributes from the XML are ignored and
        // layoutContainer's default params apply when it is added.
        View itemView = View.inflate(getContext(), R.layout.item_game_detail_comment, null);
        ImageView ivAvatar = itemView.findViewById(R.id.ivAvatar);
        TextView tvNickname = itemView.findViewById(R.id.tvNickname);
        TextView tvTime = itemView.findViewById(R.id.tvTime);
        TextView tvContent = itemView.findViewById(R.id.tvContent);
        TextView tvReply = itemView.findViewById(R.id.tvReply);

        BeanUser user = comment.getUser();
        // Without a user, the avatar and nickname keep whatever the layout file shows.
        if (user != null) {
            ImageLoader.load(activity, user.getAvatar(), ivAvatar);
            tvNickname.setText(user.getNickname());
        }
        // A create time of zero or less counts as unknown and leaves the time blank.
        tvTime.setText(comment.getCreateTime() > 0 ? DateUtils.formatTime(getContext(), comment.getCreateTime()) : "");
        tvContent.setText(TextUtils.isEmpty(comment.getContent()) ? "" : ViewUtils.toSpanned(comment.getContent()));
        // For example 3 replies show 3条回复; with none the label is just 回复.
        tvReply.setText(comment.getReplyCount() > 0 ? comment.getReplyCount() + "条回复" : "回复");

        // Each new item gets its own subscription, and the consumer receives the comment bound to
        // this row.
        RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new CommentReplyClickConsumer(this, comment));
        itemView.setOnLongClickListener(new CommentLongClickListener(this, comment, ivAvatar, itemView));
        return itemView;
    }
}
