/*
 * Handles pull-to-refresh on MainMineFragment. For a logged-out user it stops the spinner, shows a
 * login toast and opens LoginActivity for a result. For a logged-in user it calls loadUserInfo.
 */
package app.ui.clicks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.a3733.gamebox.ui.MainMineFragment;
import com.a3733.gamebox.ui.account.LoginActivity;

import app.core.UserManager;
import lib.util.ToastUtils;

public class MineRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MainMineFragment fragment;

    public MineRefreshListener(MainMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (!UserManager.INSTANCE.isLoggedIn()) {
            // The spinner is stopped here because no request will run that could stop it later.
            fragment.refreshLayout.setRefreshing(false);
            ToastUtils.show(fragment.activity, "请登录");
            LoginActivity.startForResult(fragment.activity);
            return;
        }

        MainMineFragment.loadUserInfo(fragment);
    }
}
