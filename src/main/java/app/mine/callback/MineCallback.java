/*
 * Handles the user request made from MineTabFragment. It stops the refresh indicator, stores the
 * returned user in UserManager, and redraws the fragment's user info. None of this happens once
 * the fragment's view is destroyed.
 */
package app.mine.callback;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.tab.fragment.mine.MineTabFragment;

import app.core.UserManager;
import app.net.HttpCallback;

public class MineCallback extends HttpCallback {

    public final MineTabFragment fragment;

    public MineCallback(MineTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int code, String message) {
        if (fragment.viewDestroyed) return;
        // The refresh indicator is stopped on failure as well as on success.
        fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(Object o) {
        JBeanUser jBean = (JBeanUser) o;
        // The UI steps below run only while the view is not destroyed.
        if (fragment.viewDestroyed) return;

        fragment.refreshLayout.setRefreshing(false);

        BeanUser beanUser = jBean.getData();
        // Because of the early return above, a late response updates neither the UI nor
        // UserManager. Storing happens before updateUserInfo so the fragment reads the new user.
        UserManager.INSTANCE.updateUser(beanUser);
        fragment.updateUserInfo();
    }
}
