/*
 * Shows a user's avatar and nickname, taking the user from a Serializable Intent extra, and routes
 * taps on four buttons by view id. initBeforeLayout reads the user before onCreate, and onCreate
 * fills the views only when a user was passed. Every button tap needs a non-empty user id. The
 * comments button passes that id to UserCommentsActivity.
 */
package com.a3733.gamebox.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.BaseActivity;
import com.mjb.spqsy.R;

import common.view.ViewUtils;
import lib.common.base.image.ImageLoader;
import lib.common.base.util.IntentUtils;

public class UserDetailActivity extends BaseActivity {

    @BindView(R.id.ivAvatar)
    public ImageView ivAvatar;
    @BindView(R.id.tvNickname)
    public TextView tvNickname;

    /**
     * Null when the activity is started without the "item" extra. onCreate and onClick both check
     * for that case.
     */
    public BeanUser user;

    /**
     * The user is passed as a Serializable extra under "item", the key initBeforeLayout reads back.
     */
    public static void start(Context context, BeanUser user) {
        Intent starter = new Intent(context, UserDetailActivity.class);
        starter.putExtra("item", user);
        IntentUtils.startActivity(context, starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_detail;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("\u7528\u6237\u8d44\u6599");
        super.setupToolbar(toolbar);
    }

    @Override
    public void initBeforeLayout() {
        Intent intent = getIntent();
        if (intent != null) {
            user = (BeanUser) intent.getSerializableExtra("item");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a user, the avatar and nickname keep whatever the layout gives them.
        if (user != null) {
            ImageLoader.load(self, user.getAvatar(), ivAvatar);
            tvNickname.setText(user.getNickname());
        }
    }

    @OnClick({R.id.btnFollowers, R.id.btnFollowing, R.id.btnUserComments, R.id.btnUserCollections})
    public void onClick(View view) {
        // Fast repeated taps are dropped before anything else happens.
        if (ViewUtils.isFastClick()) {
            return;
        }

        String userId = user == null ? null : user.getUserId();
        // A missing user or an empty id stops every button, so no screen opens without an id.
        if (TextUtils.isEmpty(userId)) return;

        switch (view.getId()) {
            case R.id.btnFollowers:  // 粉丝
                openFollowers();
                break;
            case R.id.btnFollowing:  // 关注
                openFollowing();
                break;
            case R.id.btnUserComments: // TA的评论
                UserCommentsActivity.start(self, userId);
                break;
            case R.id.btnUserCollections: // TA的收藏
                openCollections();
                break;
        }
    }

    public final void openFollowers() {

    }

    public final void openFollowing() {

    }

    public final void openCollections() {

    }
}
