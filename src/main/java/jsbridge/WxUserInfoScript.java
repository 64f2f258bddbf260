/*
 * Runs on the UI thread to hand a Wx access token and open id to the page by calling its global
 * getWxUserInfo function with them.
 */
package jsbridge;

import android.webkit.WebView;

import lib.common.base.util.GsonProvider;

import java.util.HashMap;

public class WxUserInfoScript implements Runnable {

    public final JsBridge bridge;
    public final String accessToken;
    public final String openId;

    public WxUserInfoScript(JsBridge bridge, String accessToken, String openId) {
        this.bridge = bridge;
        this.accessToken = accessToken;
        this.openId = openId;
    }

    @Override
    public void run() {
        WebView webView = bridge.webView;
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", accessToken);
        params.put("openid", openId);
        // Gson serialises the map into a JSON object literal, so the page receives one object
        // argument with access_token and openid keys.
        webView.loadUrl("javascript:getWxUserInfo(" + GsonProvider.getGson().toJson(params) + ")");
    }

}
