/*
 * Handles the login reply for MainActivity. Failure clears the stored user. Success stores the
 * returned user, requests extended info that MainCertificationCallback handles, and then refreshes
 * the user display.
 */
package app.ui.clicks;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.MainActivity;

import app.core.UserManager;
import app.net.HttpCallback;
import app.net.MainApi;

public class MainLoginCallback extends HttpCallback {

    public final MainActivity activity;

    public MainLoginCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String msg) {
        MainActivity.getLogoutHost(activity);
        UserManager.INSTANCE.updateUser(null);
    }

    @Override
    public void onSuccess(Object bean) {
        JBeanUser jBeanUser = (JBeanUser) bean;
        BeanUser userBean = jBeanUser.getData();
        MainActivity.getLoginHost(activity);
        UserManager.INSTANCE.updateUser(userBean);

        // The extended info request is sent only if updateUser left a logged-in state;
        // refreshUserInfo runs after it either way.
        if (UserManager.INSTANCE.isLoggedIn()) {
            MainApi.instance.getUserInfoEx(false, activity.self, new MainCertificationCallback(activity));
        }
        activity.refreshUserInfo();
    }
}
