/*
 * Hands a login attempt's account, password and remember-password choice over to the HTTP response
 * handling; each outcome first hides the loading indicator, then success passes the user data to
 * UserManager.handleLoginSuccess while failure passes only the message to the callback.
 */
package app.core;

import android.app.Activity;

import com.a3733.gamebox.bean.JBeanUser;

import app.net.HttpCallback;
import common.ClickGuard;

// Login callback that applies the returned user data.
public class LoginSuccessCallback extends HttpCallback {

    public final Activity activity;
    public final UserManager.LoginCallback callback;
    public final boolean rememberPassword;
    public final String account;
    public final UserManager userManager;
    public final String password;

    public LoginSuccessCallback(UserManager userManager, Activity activity, String account, String password, boolean rememberPassword, UserManager.LoginCallback callback) {
        this.userManager = userManager;
        this.activity = activity;
        this.account = account;
        this.password = password;
        this.rememberPassword = rememberPassword;
        this.callback = callback;
    }

    @Override
    public void onFailure(int status, String msg) {
        ClickGuard.ViewUtils.hideLoading();
        // The callback is optional, and the status code is dropped.
        if (this.callback != null) {
            this.callback.onFailure(msg);
        }
    }

    @Override
    public void onSuccess(Object response) {
        // The cast throws ClassCastException if the response is not a JBeanUser.
        JBeanUser user = (JBeanUser) response;
        ClickGuard.ViewUtils.hideLoading();
        UserManager.handleLoginSuccess(this.userManager, user.getData(), this.activity, this.account, this.password, this.rememberPassword, this.callback);
    }
}
