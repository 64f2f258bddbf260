/*
 * Asks WeChat for a login code, or shows a toast when it cannot.
 */
package app.comment;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * WeChat login through the OpenSDK. MainActivity creates and registers api; login asks WeChat for
 * an auth code, which WXEntryActivity receives.
 */
public class WxLoginHelper {

    public static final WxLoginHelper INSTANCE = new WxLoginHelper();

    public IWXAPI api;

    public static WxLoginHelper getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity) {
        // An api not yet created counts the same as WeChat missing, so the user gets the same
        // install prompt.
        if (api == null || !api.isWXAppInstalled()) {
            Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for access to the user's profile; WeChat returns state unchanged in
        // its answer.
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        api.sendReq(req);
    }
}
