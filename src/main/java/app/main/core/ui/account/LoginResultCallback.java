/*
 * Receives the outcome of a password login started from LoginActivity, through UserManager's
 * LoginCallback interface.
 */
package app.main.core.ui.account;

import android.app.Activity;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.account.LoginActivity;

import app.core.UserManager;

import lib.util.ToastUtils;

/**
 * Answer of the password login: on success the screen closes with RESULT_OK, on failure the
 * message is shown and the screen stays.
 */
public class LoginResultCallback implements UserManager.LoginCallback {

    public final LoginActivity activity;
    public final String username;
    public final String password;

    public LoginResultCallback(LoginActivity activity, String username, String password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onSuccess(BeanUser user) {
        ToastUtils.show(activity, "登录成功");
        // RESULT_OK is set before finish, so a screen that started the login for a result receives
        // it.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(String msg) {
        // The failure message comes straight from UserManager, and the form keeps its input for
        // another try.
        ToastUtils.show(activity, msg);
    }
}
