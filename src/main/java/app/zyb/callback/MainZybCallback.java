/*
 * An HTTP callback for the user request in the main zyb activity. On success it notifies the
 * activity and then stores the returned user; on failure it notifies the activity and stores null
 * as the current user.
 */
package app.zyb.callback;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.zyb.MainZybActivity;

import app.core.UserManager;
import app.net.HttpCallback;

public class MainZybCallback extends HttpCallback {

    private final MainZybActivity zybActivity;

    public MainZybCallback(MainZybActivity zybActivity) {
        this.zybActivity = zybActivity;
    }

    @Override
    public void onSuccess(Object t) {
        // The result must be a JBeanUser; any other type throws ClassCastException here, before
        // the activity is notified.
        JBeanUser baseJBean = (JBeanUser) t;
        BeanUser user = baseJBean.getData();
        MainZybActivity.getUserLoadedContext(zybActivity);
        UserManager.INSTANCE.updateUser(user);
    }

    @Override
    public void onFailure(int code, String msg) {
        MainZybActivity.getUserErrorContext(zybActivity);
        // A failed request clears the stored user as well as notifying the activity.
        UserManager.INSTANCE.updateUser(null);
    }
}
