/*
 * Shows a user's comments in a list that can switch into a multi-select mode. The mode passed to
 * the constructor decides how each row names its author and what a row tap opens: TYPE_REPLY_ME
 * offers a choice between replying and viewing the original, and the other modes open the
 * commented source directly. Selection lives in checkedItems, keyed by adapter position. Checkbox
 * taps update it and report isCheckedAll to the registered OnCheckChangeListener, and so do row
 * taps while the boxes are shown. The listener also hears after every add. openSource turns a
 * comment's class id and source id into the matching detail screen.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.game.NewsDetailActivity;
import com.a3733.gamebox.ui.index.Dynamic2SquareDetailActivity;
import com.a3733.gamebox.ui.user.PostCommentActivity;
import com.a3733.gamebox.widget.NineView;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import common.view.ViewUtils;

import lib.common.base.image.ImageLoader;
import lib.core.base.photo.ImageInfo;
import lib.common.base.util.DateUtils;

import app.main.core.adapter.NineImageAdapter;
import app.core.UserManager;
import app.util.UserColorUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Items are BeanComment objects, and every row is inflated from item_user_comment, so there is a
 * single view type.
 */
public class UserCommentAdapter extends HMBaseAdapter<BeanComment> {

    /**
     * Mode values for the constructor. Any other value is handled by the TYPE_OTHER_USER branch in
     * bind.
     */
    public static final int TYPE_SELF = 1; // 我自己的评论
    public static final int TYPE_REPLY_ME = 2; // 评论 回复我的 评论
    public static final int TYPE_OTHER_USER = 3; // 别人的评论

    /**
     * Read on every bind and every row tap, so rows only follow a change after a redraw.
     */
    public int mode;
    /**
     * Captured once in the constructor from the logged-in user and left null when nobody is logged
     * in; bind shows avatar on TYPE_SELF rows and compares userId with each author to decide when
     * to show "你".
     */
    public String avatar, userId;
    /**
     * While true, every row shows its checkbox, and taps on the row or its resource block toggle
     * the box instead of navigating.
     */
    public boolean showCheckBox;
    /**
     * Maps adapter position to checked state; a position with no entry reads as false.
     */
    public SparseBooleanArray checkedItems = new SparseBooleanArray();
    /**
     * Notified with the all-checked state after adds and after each checkbox tap, but not by
     * setCheckAll or setShowCheckBox.
     */
    public OnCheckChangeListener checkListener;

    public UserCommentAdapter(Activity activity, int mode) {
        super(activity);
        this.mode = mode;

        BeanUser user = UserManager.INSTANCE.getUser();
        if (user != null) {
            avatar = user.getAvatar();
            userId = user.getUserId();
        }
    }

    @Override
    public void addItem(BeanComment item) {
        super.addItem(item);

        // A newly added position has no entry unless one was stored earlier, so this typically
        // reports that not everything is checked.
        if (checkListener != null) {
            checkListener.onCheckedChanged(isCheckedAll());
        }
    }

    @Override
    public void addItems(List<BeanComment> items, boolean clearOld) {
        super.addItems(items, clearOld);

        if (checkListener != null) {
            checkListener.onCheckedChanged(isCheckedAll());
        }
    }

    // 是否全选
    public boolean isCheckedAll() {
        // The footer slot, when enabled, is left out: with 3 comments and a footer, getItemCount
        // is 4 and only positions 0 to 2 are checked. An empty list counts as all checked.
        int count = footerEnabled ? getItemCount() - 1 : getItemCount();
        for (int i = 0; i < count; i++) {
            if (!checkedItems.get(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateItemView(parent, R.layout.item_user_comment));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.cbCheck)
        public CheckBox cbCheck;

        @BindView(R.id.ivUserAvatar)
        public ImageView ivUserAvatar;
        @BindView(R.id.tvUsername)
        public TextView tvUsername;
        @BindView(R.id.tvAction)
        public TextView tvAction;
        @BindView(R.id.tvCreatedAt)
        public TextView tvCreatedAt;

        @BindView(R.id.tvContent)
        public TextView tvContent;
        @BindView(R.id.imageView)
        public ImageView imageView;

        @BindView(R.id.layoutRes)
        public View layoutRes;
        @BindView(R.id.ivIcon)
        public ImageView ivIcon;
        @BindView(R.id.tvTittle)
        public TextView tvTittle;
        @BindView(R.id.tvSubTittle)
        public TextView tvSubTittle;
        @BindView(R.id.nineView)
        public NineView nineView;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewUtils.setAspectRatio(activity, imageView, 1f / 3f);
        }

        @Override
        public void bind(int position) {
            BeanComment bean = getItem(position);

            // Each comment must carry its author, since getUser() is dereferenced without a check.
            BeanUser beanUser = bean.getUser();
            String userId = beanUser.getUserId();
            UserColorUtil.applyNameStyle(activity.getResources(), beanUser, tvUsername);

            // TYPE_SELF rows always show the cached own avatar with "你". The other branches load
            // the author's avatar and show "你" only when the author's id equals the cached userId,
            // so with no logged-in user every author is shown by nickname.
            switch (mode) {
                case TYPE_SELF: // 我发出的评论
                    ImageLoader.load(activity, avatar, ivUserAvatar);
                    tvUsername.setText("你");
                    tvAction.setText("发表评论：");
                    break;
                case TYPE_REPLY_ME: // 回复我的评论
                    ImageLoader.load(activity, beanUser.getAvatar(), ivUserAvatar);
                    // 回复自己的评论
                    if (userId != null && userId.equals(UserCommentAdapter.this.userId)) {
                        tvUsername.setText("你");
                        tvAction.setText("回复你自己：");
                    } else {
                        tvUsername.setText(beanUser.getNickname());
                        tvAction.setText("回复你：");
                    }
                    break;
                default: // 其他用户评论
                    ImageLoader.load(activity, beanUser.getAvatar(), ivUserAvatar);
                    if (userId != null && userId.equals(UserCommentAdapter.this.userId)) {
                        tvUsername.setText("你");
                    } else {
                        tvUsername.setText(beanUser.getNickname());
                    }
                    tvAction.setText("发表评论：");
                    break;
            }

            String createTime = DateUtils.formatTime(activity, bean.getCreateTime());
            tvCreatedAt.setText(createTime);
            tvContent.setText(UserColorUtil.formatContent(activity, bean.getContent()));

            ArrayList<ImageInfo> images = bean.getImages();
            if (images != null) {
                nineView.setAdapter(new NineImageAdapter(activity, images));
            }

            // The resource block needs all three of title, subtitle and image; if any one is
            // empty, the whole block is hidden.
            if (TextUtils.isEmpty(bean.getTitle())
                    || TextUtils.isEmpty(bean.getSubtitle())
                    || TextUtils.isEmpty(bean.getImage())) {
                layoutRes.setVisibility(View.GONE);
            } else {
                layoutRes.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(activity, bean.getImage(), ivIcon);
                tvTittle.setText(bean.getTitle());
                tvSubTittle.setText(bean.getSubtitle());
            }

            if (showCheckBox) {
                cbCheck.setVisibility(View.VISIBLE);
                // The box is restored from checkedItems because holders are recycled and would
                // otherwise keep the previous row's state.
                cbCheck.setChecked(checkedItems.get(position));

                // Every click is recorded, since each one toggles the box. The handler writes to
                // the position this row was bound at.
                RxView.clicks(cbCheck)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) {
                                boolean isChecked = cbCheck.isChecked();
                                checkedItems.put(position, isChecked);

                                if (checkListener != null) {
                                    checkListener.onCheckedChanged(isCheckedAll());
                                }
                            }
                        });

            } else {
                cbCheck.setVisibility(View.GONE);
            }

            // throttleFirst lets the first tap through and drops any further taps for the next 500
            // ms.
            RxView.clicks(layoutRes)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            // In select mode the tap goes through performClick on the checkbox,
                            // which toggles it and runs the checkbox click handler above.
                            if (showCheckBox) {
                                cbCheck.performClick();
                            } else {
                                if (isClickTooFast()) {
                                    return;
                                }
                                // Class ids 1 and 101 open the comment's URL in a web view when it
                                // is non-empty, 3 and 103 go through openSource, and any other id
                                // ignores the tap.
                                switch (bean.getClassId()) {
                                    case 1:
                                    case 101:
                                        if (!TextUtils.isEmpty(bean.getUrl())) {
                                            WebViewActivity.start(activity, bean.getUrl());
                                        }
                                        break;
                                    case 3:
                                    case 103:
                                        openSource(UserCommentAdapter.this, bean);
                                        break;
                                }
                            }
                        }
                    });

            // Whole-row taps get the same 500 ms throttle as the resource block.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            if (showCheckBox) {
                                cbCheck.performClick();
                                return;
                            }

                            // TYPE_SELF, and any mode other than TYPE_REPLY_ME, opens the source
                            // straight away. Replies to the user first ask whether to reply or to
                            // view the original.
                            if (mode == TYPE_SELF) {
                                openSource(UserCommentAdapter.this, bean);
                            } else if (mode == TYPE_REPLY_ME) {

                                new AlertDialog.Builder(activity)
                                        .setItems(new String[]{"回复", "查看原文"}, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // which is the tapped index in the two-item list: 0
                                                // starts a reply and 1 opens the source.
                                                switch (which) {
                                                    case 0: // 回复
                                                        // Comments of class 2 start the reply screen with
                                                        // the extra argument "102"; other classes use the
                                                        // two-argument start.
                                                        if (bean.getClassId() == 2) {// 发表回复
                                                            PostCommentActivity.start(activity, bean, String.valueOf(102));
                                                        } else {
                                                            PostCommentActivity.start(activity, bean);
                                                        }
                                                        break;
                                                    case 1: // 查看原文
                                                        openSource(UserCommentAdapter.this, bean);
                                                        break;
                                                }
                                            }
                                        }).show();
                            } else {
                                openSource(UserCommentAdapter.this, bean);
                            }
                        }
                    });

        }
    }

    // 打开评论对应的原内容
    public static void openSource(UserCommentAdapter adapter, BeanComment bean) {
        int classId = bean.getClassId();
        String sourceId = bean.getSourceId();
        // Nothing opens without a source id.
        if (TextUtils.isEmpty(sourceId)) return;
        // For class 2 the source id must be a plain integer, or Integer.parseInt throws
        // NumberFormatException.
        if (classId == 2) { // 社区
            Dynamic2SquareDetailActivity.start(adapter.activity, Integer.parseInt(sourceId));
        } else {
            // Other classes read the id either as a bare game id or as a prefix and an id joined
            // by "_": "123" opens game 123, "game_7" opens game 7 and "news_45" opens news 45.
            String[] ss = sourceId.split("_");
            if (ss.length == 1) { // 默认是游戏
                BeanGame game = new BeanGame();
                game.setId(sourceId);
                GameDetailActivity.start(adapter.activity, game, 1);
            } else if (ss.length > 1) {
                String id = ss[1];
                // Prefixes other than game and news open nothing.
                switch (ss[0]) {
                    case "game": {
                        BeanGame game = new BeanGame();
                        game.setId(id);
                        GameDetailActivity.start(adapter.activity, game, 1);
                    }
                    break;
                    case "news":
                        NewsDetailActivity.start(adapter.activity, id);
                        break;
                }
            }
        }
    }

    /**
     * Marks every position that getItemCount reports, then redraws so the visible boxes pick up
     * the new state through bind.
     */
    public void setCheckAll(boolean isCheck) {
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            checkedItems.put(i, isCheck);
        }
        notifyDataSetChanged();
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.checkListener = listener;
    }

    /**
     * Leaving select mode drops all selections, so re-entering starts with every box unchecked;
     * the full redraw shows or hides the boxes on every row.
     */
    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
        if (!showCheckBox)
            checkedItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Receives true only when every non-footer position is checked.
     */
    public interface OnCheckChangeListener {
        void onCheckedChanged(boolean isCheckedAll);
    }
}
