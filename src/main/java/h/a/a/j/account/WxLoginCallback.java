/*
 * Handles the WeChat login request made from LoginVerifyCodeActivity and keeps the token and
 * openid it was built with. Success stores the returned user, notifies UserManager's login
 * listener and closes the login screen. Failure code -13 asks for confirmation before opening the
 * phone-binding page, -12 opens it directly, and any other code only dismisses loading and logs.
 */
package h.a.a.j.account;

import android.content.DialogInterface;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.account.LoginVerifyCodeActivity;
import com.a3733.gamebox.ui.account.WxLoginBindPhoneActivity;

import app.core.UserManager;
import app.net.HttpCallback;

import lib.common.base.util.LogUtils;
import common.view.ViewUtils;

public class WxLoginCallback extends HttpCallback<JBeanUser> {

    public final LoginVerifyCodeActivity activity;
    public final String accessToken;
    public final String openId;

    public WxLoginCallback(LoginVerifyCodeActivity activity, String accessToken, String openId) {
        this.activity = activity;
        this.accessToken = accessToken;
        this.openId = openId;
    }

    @Override
    public void onSuccess(JBeanUser result) {
        ViewUtils.dismissLoading();
        LogUtils.debug("微信登录", "onOk --->    errCode---> " + result.getCode() + "   errMsg---> " + result.getMsg());
        final BeanUser user = result.getData();
        // A null user leaves the login screen open with nothing stored.
        if (user != null) {
            LoginVerifyCodeActivity.getQqContext(activity);
            UserManager.INSTANCE.updateUser(user);
            // The login listener is optional and is notified only after updateUser has stored the
            // user.
            if (UserManager.INSTANCE.onLoginListener != null) {
                UserManager.INSTANCE.onLoginListener.onLogin(user);
            }
            activity.finish();
        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        ViewUtils.dismissLoading();
        LogUtils.debug("微信登录", "onNg--->   errCode---> " + errCode + "   errMsg---> " + errMsg);
        if (errCode == -13) {
            ViewUtils.showConfirmDialog(LoginVerifyCodeActivity.getCountryContext(activity), "当前微信绑定ExampleBox账号有违规操作，是否确认重新创建新账号", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Passing WxLoginCallback.this into the listener lets WxBindPhoneCallback
                    // finish this login activity once binding succeeds; the kept accessToken and
                    // openId go to the binding page.
                    WxLoginBindPhoneActivity.start(LoginVerifyCodeActivity.getPrivacyContext(activity), accessToken, openId, new WxLoginBindListener(WxLoginCallback.this));
                }
            });
        } else if (errCode == -12) {
            // the WeChat account still needs a phone number bound to it
            WxLoginBindPhoneActivity.start(LoginVerifyCodeActivity.getPrivacyContext(activity), accessToken, openId, new WxLoginBindListener(this));
        }
    }
}
