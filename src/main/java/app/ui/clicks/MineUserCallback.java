/*
 * Handles the user-info response for MainMineFragment. It stores the returned user in UserManager,
 * redraws the fragment, and then requests the balance through MineBalanceCallback, so the balance
 * arrives after the user update. Both success and failure stop the refresh spinner, unless the
 * fragment's view has already been destroyed.
 */
package app.ui.clicks;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.MainMineFragment;

import app.core.UserManager;
import app.net.HttpCallback;
import app.net.MainApi;

public class MineUserCallback extends HttpCallback {
    public final MainMineFragment fragment;

    public MineUserCallback(MainMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        JBeanUser jBeanUser = (JBeanUser) data;
        // Once the view is destroyed, the spinner, stored user and views all stay unchanged.
        if (fragment.viewDestroyed)
            return;

        fragment.refreshLayout.setRefreshing(false);
        BeanUser user = jBeanUser.getData();
        UserManager.INSTANCE.updateUser(user);
        fragment.refreshViews();
        // The balance request is chained here, so it starts only after the user has loaded
        // successfully and been stored.
        MainApi.instance.getBalance(fragment.activity, new MineBalanceCallback(fragment)); // 获取余额
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        // A failure after the view is destroyed must leave the spinner alone, the same as success
        // does.
        if (fragment.viewDestroyed)
            return;

        fragment.refreshLayout.setRefreshing(false);
    }
}
