/*
 * Delivers a successful login to the screen that asked for it by calling its onActivityResult
 * directly, with request 1001, RESULT_OK and no intent.
 */
package app.main.core.ui.account;

import android.app.Activity;

import cn.melsavio.libraries.base.BasicActivity;

import com.a3733.gamebox.bean.BeanUser;

import app.core.UserManager;

/**
 * Tells the screen that asked for the login (LoginActivity.start/startForResult) that it
 * succeeded: the login screens are not started for a result, so the screen gets the answer of
 * request 1001 from here.
 */
public class LoginStateCallback implements UserManager.LoginCallback {

    public final Activity activity;

    public LoginStateCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BeanUser user) {
        // Only a BasicActivity that is not closed is called, so a screen that closed during the
        // login gets nothing.
        if (activity instanceof BasicActivity && !((BasicActivity) activity).isClosed()) {
            ((BasicActivity) activity).onActivityResult(1001, Activity.RESULT_OK, null);
        }
    }

    @Override
    public void onFailure(String msg) {
    }
}
