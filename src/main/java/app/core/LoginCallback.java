/*
 * Handles the response to an account-and-password login. On success it hides the loading view and
 * passes the user data, account, password and remember choice to UserManager.handleLoginSuccess.
 * It then hands the same data once to any pending UserManager profile callback. On failure it
 * hides the loading view and forwards only the message to the caller's callback, if one is set;
 * the status code is dropped.
 */
package app.core;

import android.app.Activity;

import com.a3733.gamebox.bean.JBeanUser;

import app.net.HttpCallback;
import common.ClickGuard;

// Primary login callback that persists user data and reports results to UI.
public class LoginCallback extends HttpCallback {

    public final UserManager userManager;

    public final Activity activity;
    public final UserManager.LoginCallback callback;
    public final String account;
    public final boolean rememberPassword;
    public final String password;

    public LoginCallback(UserManager userManager, UserManager.LoginCallback callback, Activity activity, String account, String password, boolean rememberPassword) {
        this.userManager = userManager;
        this.callback = callback;
        this.activity = activity;
        this.account = account;
        this.password = password;
        this.rememberPassword = rememberPassword;
    }

    @Override
    public void onFailure(int status, String msg) {
        ClickGuard.ViewUtils.hideLoading();
        if (this.callback != null) {
            this.callback.onFailure(msg);
        }
    }

    @Override
    public void onSuccess(Object response) {
        JBeanUser user = (JBeanUser) response;
        ClickGuard.ViewUtils.hideLoading();
        UserManager.handleLoginSuccess(this.userManager, user.getData(), this.activity, this.account, this.password, this.rememberPassword, this.callback);
        // The profile callback runs after handleLoginSuccess, so it sees the user data only after
        // login handling has been applied.
        UserManager.ProfileCallback profileCallback = this.userManager.profileCallback;
        if (profileCallback != null) {
            profileCallback.onUserLoaded(user.getData());
            // Clearing the field makes the profile callback fire once, so a later login does not
            // call it again.
            this.userManager.profileCallback = null;
        }
    }
}
