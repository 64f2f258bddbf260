/*
 * Handles the user response for MainMySelfFragment. On success it stops the refresh indicator,
 * stores the user, refreshes the login views and then requests the balance. On failure it only
 * stops the indicator.
 */
package app.ui.clicks;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.MainMySelfFragment;

import app.core.UserManager;
import app.net.HttpCallback;
import app.net.MainApi;

public class MySelfUserCallback extends HttpCallback {
    public final MainMySelfFragment fragment;
    public MySelfUserCallback(MainMySelfFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(Object t) {
        JBeanUser userData = (JBeanUser) t;
        // Once the view is destroyed nothing is touched, but the cast above has already run.
        if (fragment.viewDestroyed) {
            return;
        }
        fragment.refreshLayout.setRefreshing(false);
        BeanUser user = userData.getData();
        UserManager.INSTANCE.updateUser(user);
        fragment.refreshLoginViews();
        // The balance fetch starts only after a successful user fetch, and its callback updates
        // the same fragment.
        MainApi.instance.getBalance(fragment.activity, new MySelfBalanceCallback(fragment));
    }

    @Override
    public void onFailure(int code, String msg) {
        // Both paths stop once the fragment's view is destroyed.
        if (fragment.viewDestroyed) {
            return;
        }
        fragment.refreshLayout.setRefreshing(false);
    }
}
