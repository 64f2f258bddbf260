/*
 * Parses the raw QQ login response body into a JBeanUser with GsonProvider's Gson. A valid user is
 * stored in UserManager.INSTANCE, its onLoginListener is told if one is set, and the activity
 * closes. Every failure path, including a parse failure, ends in onFailure, which only shows a
 * toast.
 */
package app.ui.account;

import android.text.TextUtils;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.account.LoginVerifyCodeActivity;

import app.core.UserManager;

import lib.common.base.util.GsonProvider;
import lib.util.ToastUtils;

/**
 * Answer of the QQ login request ({code, msg, data: user}): a user logs in and closes the login
 * screen, anything else shows the message.
 */
public class QqLoginCallback implements lib.core.base.http.ResponseCallback {

    public final LoginVerifyCodeActivity activity;

    public QqLoginCallback(LoginVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        JBeanUser result;
        try {
            result = GsonProvider.getGson().fromJson(body, JBeanUser.class);
        } catch (RuntimeException e) {
            result = null;
        }
        if (result == null) {
            onFailure(-10003, "JSON解析异常");
            return;
        }
        BeanUser user = result.getData();
        // A code of 0 or less, or a missing user, counts as failure and passes the server's code
        // and message on.
        if (result.getCode() <= 0 || user == null) {
            onFailure(result.getCode(), result.getMsg());
            return;
        }
        UserManager.INSTANCE.updateUser(user);
        if (UserManager.INSTANCE.onLoginListener != null) {
            UserManager.INSTANCE.onLoginListener.onLogin(user);
        }
        activity.finish();
    }

    @Override
    public void onFailure(int code, String msg) {
        // An empty server message falls back to a fixed text.
        ToastUtils.show(activity, TextUtils.isEmpty(msg) ? "QQ登录失败" : msg);
    }
}
