/*
 * On success, handleLoginSuccess receives the mobile number from the returned user data as the
 * account, a null password and remember set to false. The loading view is hidden first. The
 * pending profile callback then gets the same data once and is cleared. Failures hide the loading
 * view and pass just the message to the caller's callback when one is set.
 */
package app.core;

import android.app.Activity;

import com.a3733.gamebox.bean.JBeanUser;

import app.net.HttpCallback;
import common.ClickGuard;

// Mobile login callback that applies user data with the account's mobile number
// and notifies the pending profile callback.
public class MobileLoginCallback extends HttpCallback {

    public final Activity activity;

    public final UserManager.LoginCallback callback;
    public final UserManager userManager;

    public MobileLoginCallback(UserManager userManager, UserManager.LoginCallback callback, Activity activity) {
        this.userManager = userManager;
        this.callback = callback;
        this.activity = activity;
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
        // The account comes from the server's response, not from anything the caller supplied,
        // because this class holds no account field.
        UserManager.handleLoginSuccess(this.userManager, user.getData(), this.activity, user.getData().getMobile(), null, false, this.callback);
        UserManager.ProfileCallback profileCallback = this.userManager.profileCallback;
        if (profileCallback != null) {
            profileCallback.onUserLoaded(user.getData());
            this.userManager.profileCallback = null;
        }
    }
}
