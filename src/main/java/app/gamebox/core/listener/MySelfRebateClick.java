/*
 * Handles the rebate button click on the mine page by branching on the login state held by
 * UserManager.
 */
package app.gamebox.core.listener;

import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.MainMySelfFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.fanli.FanliMainActivity;

import app.core.UserManager;

import lib.common.base.util.IntentUtils;

import io.reactivex.functions.Consumer;

/**
 * 我的页面「申请返利」：已登录直接进入返利页，未登录先登录，登录成功后由 MainActivity 打开返利页
 */
public class MySelfRebateClick implements Consumer<Object> {

    public final MainMySelfFragment fragment;

    public MySelfRebateClick(MainMySelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        if (UserManager.INSTANCE.isLoggedIn()) {
            IntentUtils.startActivity(fragment.activity, FanliMainActivity.class);
            return;
        }
        // The pending flag can only be set when the host is MainActivity. Any other host just gets
        // the login screen with nothing queued for afterwards.
        if (fragment.activity instanceof MainActivity) {
            ((MainActivity) fragment.activity).pendingFanliLogin = true;
        }
        // Login is started for a result, so the host learns how it ended.
        LoginActivity.startForResult(fragment.activity);
    }
}
