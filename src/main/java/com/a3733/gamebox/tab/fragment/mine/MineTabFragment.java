/*
 * Shows the user's tab: avatar, nickname, several entry points and setting items, with every click
 * routed to a consumer object that is handed this fragment. Pull-to-refresh, and the first showing
 * while logged in, fetch user info through MainApi. MineCallback, which also holds this fragment,
 * handles that reply. updateUserInfo redraws the avatar and nickname from UserManager's current
 * user whenever the tab is shown. initView dereferences each bound view field, so it must run only
 * after those fields are set.
 */
package com.a3733.gamebox.tab.fragment.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.BaseFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.widget.SettingItem;
import com.jakewharton.rxbinding2.view.RxView;
import com.mjb.spqsy.R;

import app.net.MainApi;
import app.core.ConfigManager;
import app.core.UserManager;
import app.mine.callback.ClearCacheConsumer;
import app.mine.callback.MineActionConsumer;
import app.mine.callback.MineCallback;
import app.mine.callback.OpenDebugConsumer;
import app.mine.callback.OpenFanliConsumer;
import app.mine.callback.OpenProfileConsumer;
import app.mine.callback.OpenProfileSecondConsumer;
import app.mine.callback.OpenSettingsConsumer;
import app.mine.callback.OpenIxneLorRecycleConsumer;
import app.mine.callback.OpenDalromexConsumer;

import com.bumptech.glide.load.model.GlideUrl;

import lib.common.base.image.ImageLoader;
import lib.util.ToastUtils;

import java.util.concurrent.TimeUnit;

/**
 * 我的
 */
public class MineTabFragment extends BaseFragment {

    // ------ 成员变量 -------
    @BindView(R.id.ivAvatar)
    public ImageView ivAvatar;
    @BindView(R.id.tvNickname)
    public TextView tvNickname;
    @BindView(R.id.itemClearCache)
    public SettingItem itemClearCache;
    @BindView(R.id.itemCheckUpdate)
    public SettingItem itemCheckUpdate;
    @BindView(R.id.itemSettings)
    public SettingItem itemSettings;
    @BindView(R.id.btnDebug)
    public TextView btnDebug;
    @BindView(R.id.refreshLayout)
    public HMSwipeRefreshLayout refreshLayout;
    @BindView(R.id.tvRebate)
    public TextView tvRebate;
    @BindView(R.id.tvTransForm)
    public TextView tvTransForm;
    @BindView(R.id.tvIxneLor)
    public TextView tvIxneLor;
    @BindView(R.id.llFunction)
    public LinearLayout llFunction;

    // ------ 成员方法 -------

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_tab_mine;
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView(View v, ViewGroup parent, Bundle savedInstanceState) {
        // The whole function row is removed (GONE, not just invisible) whenever ConfigManager
        // reports isXhTradeHidden as true, and is shown otherwise.
        llFunction.setVisibility(ConfigManager.INSTANCE.isXhTradeHidden() ? View.GONE : View.VISIBLE);
        // throttleFirst passes the first click and drops any further clicks within the next 1000
        // ms, so a quick double tap opens the target once. The same one-second window is applied
        // to every view below.
        RxView.clicks(ivAvatar).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new OpenProfileConsumer(this));

        RxView.clicks(tvNickname).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new OpenProfileSecondConsumer(this));

        RxView.clicks(tvRebate).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new OpenFanliConsumer(this));

        RxView.clicks(tvTransForm).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new OpenDalromexConsumer(this));

        RxView.clicks(tvIxneLor).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new OpenIxneLorRecycleConsumer(this));

        RxView.clicks(itemClearCache).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new ClearCacheConsumer(this));

        RxView.clicks(itemCheckUpdate).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new MineActionConsumer(this));

        RxView.clicks(itemSettings).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new OpenSettingsConsumer(this));

        RxView.clicks(btnDebug).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new OpenDebugConsumer(this));

        // The refresh gesture only reaches the network when a user is logged in. Otherwise it
        // sends the user to the login screen instead.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!UserManager.INSTANCE.isLoggedIn()) {
                    // No request will be made to end the spinner, so it has to be stopped here or
                    // it would keep spinning.
                    refreshLayout.setRefreshing(false);
                    ToastUtils.show(activity, "请登录");
                    LoginActivity.startForResult(activity);
                    return;
                }
                refreshUserData();
            }
        });
    }

    private void refreshUserData() {
        // The reply is handled by MineCallback, which receives this fragment so it can update
        // these views.
        MainApi.instance.getUserInfo(true, activity, new MineCallback(this));
    }

    // 检查是否已登录，未登录且 startLogin 为 true 时跳转登录页
    public static boolean checkLogin(MineTabFragment fragment, boolean startLogin) {
        // The login state is read before the login screen is started, so a caller still gets false
        // even when the login screen was just opened.
        boolean isLogin = UserManager.INSTANCE.isLoggedIn();
        if (!isLogin && startLogin) {
            LoginActivity.startForResult(fragment.activity);
        }
        return isLogin;
    }

    /**
     * The avatar is loaded in both branches, so a logged-out state clears any previous user's
     * picture and replaces it with whatever a null source yields.
     */
    public final void updateUserInfo() {
        BeanUser user = UserManager.INSTANCE.getUser();
        String nickname;
        if (user == null) {
            // The same style suffix is passed for the null source here and for the user's avatar
            // below, so both cases request the image in one form.
            GlideUrl imageSource = ImageLoader.toImageSource(null, "?x-oss-process=style/square_middle");
            ImageLoader.loadImage(activity, imageSource, ivAvatar);

            nickname = "注册/登录";
        } else {
            GlideUrl imageSource = ImageLoader.toImageSource(user.getAvatar(), "?x-oss-process=style/square_middle");
            ImageLoader.loadImage(activity, imageSource, ivAvatar);

            // An empty nickname is swapped for an edit prompt, but a null nickname fails the
            // equals check and is passed to setText unchanged.
            nickname = user.getNickname();
            if ("".equals(nickname)) {
                nickname = "[点击修改昵称]";
            }
        }
        tvNickname.setText(nickname);
        // The text color is set to black on every call, whichever branch ran.
        tvNickname.setTextColor(Color.BLACK);
    }

    @Override
    public void onShownChanged(boolean shown, boolean isFirstShown) {
        super.onShownChanged(shown, isFirstShown);
        // Each time the tab becomes visible, the debug button and user header are rebuilt from
        // UserManager.
        if (shown) {
            boolean isLogin = UserManager.INSTANCE.isLoggedIn();
            // isLogin is checked first, so isDebugAccount is never consulted when nobody is logged
            // in.
            btnDebug.setVisibility(isLogin && UserManager.INSTANCE.isDebugAccount() ? View.VISIBLE : View.GONE);
            updateUserInfo();

            // Only the first showing fetches fresh data. Later showings redraw from the cached
            // user unless the user pulls to refresh.
            if (isLogin && isFirstShown) {
                refreshUserData();
            }
        }
    }
}
