/*
 * Refreshes the shared user record in UserManager from a user request. A success stores the
 * returned user data. A failure passes null instead, whatever the error code.
 */
package app.main.callback;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.tab.MainTabActivity;

import app.core.UserManager;
import app.net.HttpCallback;

public class MainTabCallback extends HttpCallback {
    public final MainTabActivity activity;

    public MainTabCallback(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String message) {
        UserManager.INSTANCE.updateUser(null);
    }

    @Override
    public void onSuccess(Object o) {
        // If getData returns null, the result matches the failure path.
        JBeanUser jBean = (JBeanUser) o;
        BeanUser beanUser = jBean.getData();
        UserManager.INSTANCE.updateUser(beanUser);
    }

}
