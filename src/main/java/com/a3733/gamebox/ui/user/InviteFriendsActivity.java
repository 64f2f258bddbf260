/*
 * Invite-friends screen: a full-screen page with a gold total, an invited-user count and a share
 * button. onCreate shifts the top bar below the status bar when needed. It wires each clickable
 * view to its own consumer, each given this activity. onPostCreate then requests the invite counts
 * from api/user/inviteCount and passes the reply to InviteCountCallback. The static start method
 * gates entry on login. onDestroy releases the RxBus subscription if one was stored in disposable.
 */
package com.a3733.gamebox.ui.user;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.a3733.gamebox.bean.JBeanInviteCount;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import lib.common.base.event.RxBus;
import lib.common.base.util.IntentUtils;

import common.view.ViewUtils;

import app.core.UserManager;
import app.net.AppEnvironment;
import app.net.MainApi;
import app.ui.user.listener.InviteCountCallback;
import app.ui.user.listener.InviteFriendsBackConsumer;
import app.ui.user.listener.InviteFriendsNoOpConsumer;
import app.ui.user.listener.InviteFriendsShareConsumer;
import app.ui.user.listener.InviteListOpenConsumer;
import app.ui.user.listener.InviteListRedirectConsumer;
import app.ui.user.listener.InvitedUsersOpenConsumer;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class InviteFriendsActivity extends BaseActivity {

    @BindView(R.id.btnBack)
    public ImageView btnBack;
    @BindView(R.id.btnGoldRecord)
    public Button btnGoldRecord;
    @BindView(R.id.btnGoldShop)
    public Button btnGoldShop;
    @BindView(R.id.layoutTop)
    public RelativeLayout layoutTop;
    @BindView(R.id.tvGoldNum)
    public TextView tvGoldNum;
    @BindView(R.id.tvRules)
    public TextView tvRules;
    @BindView(R.id.btnInviteFriends)
    public Button btnInviteFriends;
    @BindView(R.id.tvUserNum)
    public TextView tvUserNum;
    @BindView(R.id.itemIncome)
    public View itemIncome;
    @BindView(R.id.itemCount)
    public View itemCount;

    /**
     * Rules, share text, description, image URL and invite link are held as public fields on the
     * activity.
     */
    public String rulesText = "【规则说明】\n" +
            "\t邀请好友在示例游戏中心充值，您可获得充值金额10%的金币奖励。\n" +
            "\t单个好友奖励2000金币封顶，邀请人数不限。";
    public String shareText = "我发现一款diao爆的游戏盒子，快来跟我一起玩游戏啊啊啊！！！";
    public String descriptionText = "聚合全网BT游戏、无限元宝公益服手游、上线即送满V无限元宝服！";
    public String imageUrl = "http://pic3.gamecenter.example/d/file/game/2016-11-21/35d4b6185ea9a5ab08e0d9dd22d95f8a.jpg";
    /**
     * The invite link is built from the configured H5 base URL when the activity is constructed.
     */
    public String inviteUrl = AppEnvironment.INSTANCE.h5Url + "float.php/float/box/app_invite_register";
    public Disposable disposable;

    /**
     * Ignores the activity argument and returns true for a null or zero-length text.
     */
    public static boolean isTextEmpty(InviteFriendsActivity activity, CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With a dark status bar, the full-screen layout would draw the top bar under the status
        // bar. Its top margin is therefore set to the status bar height.
        if (statusBarDark) {
            int statusBarHeight = ViewUtils.getStatusBarHeight(getResources());
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layoutTop.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
            layoutTop.setLayoutParams(layoutParams);
        }

        // Every click stream below keeps only the first click in each 1000 ms window, so a quick
        // double tap triggers its action once.
        RxView.clicks(btnBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new InviteFriendsBackConsumer(this));


        RxView.clicks(btnGoldRecord)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new InviteListOpenConsumer(this));


        RxView.clicks(btnGoldShop)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new InviteFriendsNoOpConsumer(this));

        RxView.clicks(btnInviteFriends)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new InviteFriendsShareConsumer(this));

        RxView.clicks(itemIncome)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new InviteListRedirectConsumer(this));

        RxView.clicks(itemCount)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new InvitedUsersOpenConsumer(this));

        // The gold-record button is subscribed to but then hidden. It cannot be tapped while GONE,
        // so its consumer stays idle unless the button is shown again.
        btnGoldRecord.setVisibility(View.GONE);
    }

    @Override
    public void initBeforeLayout() {
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs after onCreate has bound and wired the views, so the callback can write into
        // tvGoldNum and tvUserNum.
        MainApi api = MainApi.instance;
        api.subscribe(self,
                new InviteCountCallback(this),
                JBeanInviteCount.class,
                api.buildRequest("api/user/inviteCount", api.buildCommonParams(), !api.encryptDisabled, true),
                false);
    }

    @Override
    public void onDestroy() {
        // disposable is null unless something assigned it, so unsubscribing is skipped in that
        // case.
        if (disposable != null) {
            RxBus.unsubscribe(disposable);
        }
        super.onDestroy();
    }

    public static void start(Activity host) {
        // A logged-out user is sent to login instead, and the invite page is not opened.
        if (!UserManager.INSTANCE.isLoggedIn()) {
            LoginActivity.start(host);
            return;
        }
        IntentUtils.start(host, InviteFriendsActivity.class);
    }

}
