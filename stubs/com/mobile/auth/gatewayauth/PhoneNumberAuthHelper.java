// Stand-in for Alibaba's phone-number auth SDK (com.mobile.auth.gatewayauth, not served). One-tap
// login through the carrier cannot run here: the environment is always reported unavailable (the
// token listener gets a failure), so the app goes on to log in by SMS code.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class PhoneNumberAuthHelper {
    /** The SDK's result code of a failure it cannot name more closely. */
    private static final String CODE_UNKNOWN_ERROR = "600010";

    private static PhoneNumberAuthHelper instance;

    private final PnsReporter reporter = new PnsReporter();
    private final Map<String, AuthRegisterViewConfig> registerViews = new LinkedHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TokenResultListener tokenListener;
    private AuthUIControlClickListener clickListener;
    private AuthUIConfig uiConfig;
    private String sdkInfo;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.tokenListener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.tokenListener = listener;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        this.sdkInfo = info;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.clickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.uiConfig = config;
    }

    public void addAuthRegistViewConfig(String viewId, AuthRegisterViewConfig config) {
        registerViews.put(viewId, config);
    }

    public void removeAuthRegisterViewConfig() {
        registerViews.clear();
    }

    public void removeAuthRegisterXmlConfig() {
    }

    /** Whether one-tap login can run here: never. */
    public boolean checkEnvAvailable() {
        return false;
    }

    /** Checks the environment for the given auth type; the listener is told it is unavailable. */
    public void checkEnvAvailable(int type) {
        fail("当前环境不支持一键登录");
    }

    /**
     * Context and timeout are not used, and no auth page opens: the listener only gets the failure
     * built below. The SDK instead opens its page and answers with onTokenSuccess or
     * onTokenFailed.
     */
    public void getLoginToken(Context context, int timeout) {
        fail("当前环境不支持一键登录");
    }

    /** Closes the auth page; it never opens here. */
    public void quitLoginPage() {
    }

    private void fail(String msg) {
        final TokenResultListener listener = tokenListener;
        if (listener == null) {
            return;
        }
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", CODE_UNKNOWN_ERROR);
            ret.put("msg", msg);
            ret.put("vendorName", "");
            ret.put("requestId", "");
        } catch (JSONException ignored) {
        }
        final String json = ret.toString();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed(json);
            }
        });
    }
}
