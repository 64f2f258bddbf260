/*
 * Turns the SDK's token results into a login. Success answers are sorted by code; a real token is
 * sent to the server from the top activity, and the auth page closes once that login ends either
 * way. Failures matter only while manager.callback is pending, and both paths clear it before
 * acting, so one attempt reports only once.
 */
package app.comment;

import android.app.Activity;

import com.a3733.gamebox.bean.BeanUser;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.MobileLoginCallback;
import app.core.UserManager;
import app.net.MainApi;

import common.view.ViewUtils;

import lib.core.common.app.ActivityStack;
import lib.util.ToastUtils;

/**
 * Results of the one-key login SDK. The page coming up ends the waiting; a token logs in with
 * api/user/login (phoneToken); a failure while a login is under way hands over to the SMS login
 * through the pending LoginAuthManager.callback.
 */
public class LoginTokenListener implements com.mobile.auth.gatewayauth.TokenResultListener {

    // result codes of the SDK
    public static final String CODE_TOKEN_SUCCESS = "600000";
    public static final String CODE_PAGE_SHOWN = "600001";

    public final LoginAuthManager manager;

    public LoginTokenListener(LoginAuthManager manager) {
        this.manager = manager;
    }

    @Override
    public void onTokenSuccess(String ret) {
        // Unparseable or null text gives an empty object, whose code is "", so it falls through to
        // the plain return below.
        JSONObject json = parse(ret);
        String code = json.optString("code");
        if (CODE_PAGE_SHOWN.equals(code)) {
            ViewUtils.dismissLoading();
            return;
        }
        if (!CODE_TOKEN_SUCCESS.equals(code)) {
            // the answer of an environment check
            return;
        }
        // Cleared first so that a failure the SDK reports afterwards does not also open the SMS
        // login.
        manager.callback = null;
        // The login needs a live activity; with none, the auth page is just closed.
        final Activity activity = ActivityStack.getTop();
        if (activity == null) {
            quitLoginPage();
            return;
        }
        MainApi.instance.login(activity, null, null, null, null, json.optString("token"), null,
                new MobileLoginCallback(UserManager.INSTANCE, new UserManager.LoginCallback() {
                    @Override
                    public void onSuccess(BeanUser user) {
                        quitLoginPage();
                    }

                    @Override
                    public void onFailure(String msg) {
                        quitLoginPage();
                        ToastUtils.show(activity, msg);
                    }
                }, activity));
    }

    @Override
    public void onTokenFailed(String ret) {
        // Read into a local and cleared before the call, so a second failure finds null and does
        // nothing.
        LoginAuthManager.LoginCallback callback = manager.callback;
        if (callback == null) {
            return;
        }
        manager.callback = null;
        quitLoginPage();
        callback.onOneKeyResult(true);
    }

    /**
     * Does nothing when no helper was set up.
     */
    public void quitLoginPage() {
        if (manager.authHelper != null) {
            manager.authHelper.quitLoginPage();
        }
    }

    public static JSONObject parse(String ret) {
        try {
            return new JSONObject(ret);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }
}
