/*
 * Callback for UserManager's login on LoginVerifyCodeActivity. Success closes the activity with
 * RESULT_OK and ignores the returned user. Failure only toasts the message, so the user can retry
 * on the same screen.
 */
package app.ui.account;

import android.app.Activity;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.account.LoginVerifyCodeActivity;

import app.core.UserManager;

import lib.util.ToastUtils;

/**
 * Answer of the phone-and-code login: on success the login screen closes with RESULT_OK, on failure
 * the message is shown and the screen stays.
 */
public class LoginCallback implements UserManager.LoginCallback {

    public final LoginVerifyCodeActivity activity;

    public LoginCallback(LoginVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BeanUser user) {
        // RESULT_OK is set before finish, so the caller's onActivityResult receives it.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.show(activity, msg);
    }
}
