/*
 * Handles the result of the WeChat bind-phone request from WxLoginBindPhoneActivity. A non-null
 * user is stored in UserManager and the binding page finishes. When the static resultCallback is
 * set, the screen behind it is finished too and the bound flag is set.
 */
package h.a.a.j.account;

import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.account.WxLoginBindPhoneActivity;

import app.core.UserManager;
import app.net.HttpCallback;

public class WxBindPhoneCallback extends HttpCallback<JBeanUser> {

    public final WxLoginBindPhoneActivity activity;

    public WxBindPhoneCallback(WxLoginBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JBeanUser result) {
        BeanUser user = result.getData();
        if (user != null) {
            WxLoginBindPhoneActivity.getLoginContext(activity);
            UserManager.INSTANCE.updateUser(user);
            // resultCallback is cast to WxLoginBindListener to reach the LoginVerifyCodeActivity
            // held by its WxLoginCallback.
            if (WxLoginBindPhoneActivity.resultCallback != null) {
                // also close the login screen that opened the binding page
                ((WxLoginBindListener) WxLoginBindPhoneActivity.resultCallback).callback.activity.finish();
                activity.bound = true;
            }
            activity.finish();
        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        // bound is cleared on failure only when a resultCallback is registered, matching the
        // success path, which sets it only in that case.
        if (WxLoginBindPhoneActivity.resultCallback != null) {
            activity.bound = false;
        }
    }

}
