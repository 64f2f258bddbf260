/*
 * Turns a failed API result into user feedback and a callback. handleError fills in a default
 * message when the given one is empty, may show a toast, runs a code-specific action such as login
 * or a re-login dialog, and then reports the failure. encrypt and decrypt pass strings through RSA
 * helpers with one embedded public key.
 */
package app.net;

import android.app.Activity;
import android.text.TextUtils;

import com.a3733.gamebox.bean.BeanPoints;
import com.a3733.gamebox.ui.account.CertificationActivity;
import com.a3733.gamebox.ui.account.LoginVerifyCodeActivity;
import com.a3733.gamebox.widget.dialog.BindPhoneDialog;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import lib.common.base.util.IntentUtils;
import lib.util.ToastUtils;

import app.core.Analytics;
import app.core.LoginHelper;
import app.core.UserManager;

import common.view.ViewUtils;

import java.util.List;

/**
 * 封装Code处理回调
 */
public abstract class ApiErrorHandler {

    public boolean flag;
    public Gson gson;
    public int versionCode;

    /**
     * Whenever callback is non-null, onFailure runs exactly once with the final message, either on
     * the early return or after the switch. Code -1 skips the toast but still reaches the switch
     * and the callback.
     */
    public void handleError(int code, String msg, Activity activity, HttpCallback callback) {
        boolean isOtherError = code == -1;
        // Only a null or empty message is replaced. For example, code -10002 with msg null gets
        // the fixed text for that code, while an unlisted code such as 500 gets the default text.
        if (TextUtils.isEmpty(msg)) {
            switch (code) {
                case -10001:
                    msg = "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25";
                    break;
                case -10002:
                    msg = "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6";
                    break;
                case -10003:
                    msg = "JSON\u89e3\u6790\u5f02\u5e38";
                    break;
                case -10005:
                    msg = "\u672a\u83b7\u53d6\u5230\u6570\u636e";
                    break;
                default:
                    msg = "\u672a\u77e5\u9519\u8bef";
                    break;
            }
        }
        // A null callback still gets the toast, and a callback can opt out through isShowToast().
        if (!isOtherError && (callback == null || callback.isShowToast())) {
            ToastUtils.show(activity, msg);
        }

        // Without an activity none of the dialogs or screens can open, so only the failure
        // callback runs.
        if (activity == null) {
            if (callback != null) {
                callback.onFailure(code, msg);
            }
            return;
        }

        switch (code) {
            case -6:   // 需要登录
                if (!IntentUtils.isFinishingOrDestroyed(activity)) {
                    new LoginHelper(activity).login();
                }
                break;

            case -3:
            case -2:   // 登录信息失效
                // The analytics event is sent only once Analytics is initialized; the dialog is
                // shown either way.
                if (Analytics.INSTANCE.initialized) {
                    MobclickAgent.onEvent(activity, "token_error");
                }
                UserManager.INSTANCE.showReLoginDialog(activity, new UserManager.DialogListener() {
                    @Override
                    public void onComplete() {
                        // onTokenInvalid is called only from the dialog's onComplete, not directly
                        // by handleError.
                        if (callback != null) {
                            callback.onTokenInvalid(activity);
                        }
                    }
                });
                break;

            case -8:   // 需要绑定手机
                new BindPhoneDialog(activity).show();
                break;

            case -9:   // 需要实名认证
                IntentUtils.start(activity, CertificationActivity.class);
                break;

            case -11:  // 账号被登出
                if (Analytics.INSTANCE.initialized) {
                    MobclickAgent.onEvent(activity, "logout");
                }
                UserManager.INSTANCE.showReLoginDialog(activity, new UserManager.DialogListener() {
                    @Override
                    public void onComplete() {
                        // On completion the current activity is finished and the verify-code login
                        // screen is started from it.
                        activity.finish();
                        IntentUtils.start(activity, LoginVerifyCodeActivity.class);
                    }
                });
                break;
        }
        if (callback != null) {
            callback.onFailure(code, msg);
        }
    }

    /**
     * Encrypts src through ViewUtils.rsaEncrypt with the same key that decrypt uses.
     */
    public String encrypt(String src) {
        return ViewUtils.rsaEncrypt(src,
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDKFTVRiCqgSbvgoM9NWCPX9tnr 84u17yJE2jHBesklejdbtSTtiB1JvnWQW032mDmUQnH+oxkCb4+ys/Q/zp/njYDj kmUwJE6A7PPZQyDhyBhAeLEbDws6AwiYUyITUq62vpDpuIYjRO0DhJFSuCM5sg6Y rdHHo0qN+OSIa2wgAQIDAQAB");
    }

    /**
     * Decrypts a code-2 response body with the same embedded public key.
     */
    public String decrypt(String src) throws Exception {
        return ViewUtils.decryptByPublicKey(src,
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDKFTVRiCqgSbvgoM9NWCPX9tnr 84u17yJE2jHBesklejdbtSTtiB1JvnWQW032mDmUQnH+oxkCb4+ys/Q/zp/njYDj kmUwJE6A7PPZQyDhyBhAeLEbDws6AwiYUyITUq62vpDpuIYjRO0DhJFSuCM5sg6Y rdHHo0qN+OSIa2wgAQIDAQAB");
    }

    /**
     * Holds a numeric code and message, a data value of type T, and a list of BeanPoints.
     */
    public class Payload<T> {

        public int code;
        public T data;
        public List<BeanPoints> points;
        public String message;
    }

}
