/*
 * Handles the user-data response on the account security screen. On success it notifies the
 * activity, stores the returned user and then requests extended user info with an
 * AccountSafeCallback, in that order. On failure it only reports the failed load to the activity.
 */
package app.account.ui;

import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.etc.AccountSafeActivity;

import app.core.UserManager;
import app.net.HttpCallback;
import app.net.MainApi;

public class AccountSafeLogoutCallback extends HttpCallback {

    private final AccountSafeActivity activity;

    public AccountSafeLogoutCallback(AccountSafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object t) {
        JBeanUser jBeanUser = (JBeanUser) t;
        UserManager userManager = UserManager.INSTANCE;
        AccountSafeActivity.afterUserLoaded(activity);
        userManager.updateUser(jBeanUser.getData());
        MainApi.instance.getUserInfoEx(false, activity.self, new AccountSafeCallback(activity));
    }

    @Override
    public void onFailure(int code, String msg) {
        AccountSafeActivity.afterUserLoadFailed(activity);
    }
}
