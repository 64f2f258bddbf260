/*
 * Handles the user-info response for MainMineOldFragment. Unless shouldSkipUserResult returns
 * true, it stops the refresh spinner, stores the user in UserManager, updates the views, and then
 * requests the balance through OldMineBalanceCallback. On failure it stops the spinner unless
 * shouldSkipUserError returns true.
 */
package app.ui.clicks;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.MainMineOldFragment;

import app.core.UserManager;
import app.net.HttpCallback;
import app.net.MainApi;

public class OldMineUserCallback extends HttpCallback {
    public final MainMineOldFragment fragment;

    public OldMineUserCallback(MainMineOldFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        JBeanUser jBeanUser = (JBeanUser) data;
        if (MainMineOldFragment.shouldSkipUserResult(fragment))
            return;

        fragment.refreshLayout.setRefreshing(false);
        BeanUser user = jBeanUser.getData();
        UserManager.INSTANCE.updateUser(user);
        fragment.updateUserViews();
        // The balance request starts only after a successful user load, so balance data follows
        // the stored user.
        MainApi.instance.getBalance(fragment.activity, new OldMineBalanceCallback(fragment)); // 获取余额
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        // Success and failure use separate skip checks, so each path can be ignored independently.
        if (MainMineOldFragment.shouldSkipUserError(fragment))
            return;

        fragment.refreshLayout.setRefreshing(false);
    }
}
