/*
 * Receives WeChat's callbacks through IWXAPI.handleIntent and closes itself after each one.
 * onCreate reuses the API object held by WxLoginHelper or creates one. onResp acts only on login
 * responses. requestToken sends the returned code as a GET request whose result goes to
 * WxLoginCallback.
 */
package com.a3733.gamebox.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.comment.WxLoginHelper;
import app.login.wechat.WxLoginCallback;

import lib.util.ToastUtils;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * WeChat answers the app here (it looks for &lt;applicationId&gt;.wxapi.WXEntryActivity, an alias of
 * this screen). An authorised login hands its code to WeChat's token service; WxLoginCallback
 * posts the access token and openid on RxBus as a StringPair.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    public static final String TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";

    /**
     * first: access token, second: openid.
     */
    public static class StringPair {
        public final String first;
        public final String second;

        public StringPair(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WxLoginHelper.getInstance().api;
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        }
        // An intent the API cannot handle closes the screen at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent in step with the latest callback.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not acted on; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // Only an authorised login goes on. Cancel and denial each show a toast, and any other
            // error code or response type closes without a message.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                requestToken(((SendAuth.Resp) resp).code);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.show(this, "已取消微信登录");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                ToastUtils.show(this, "微信授权被拒绝");
            }
        }
        // finish runs right after requestToken enqueues the call, so WxLoginCallback gets its
        // result after this activity is already finishing.
        finish();
    }

    public void requestToken(String code) {
        // The query carries appid, secret, the one-time code and grant_type authorization_code,
        // which are the parameters of WeChat's OAuth code exchange.
        HttpUrl url = HttpUrl.get(TOKEN_URL).newBuilder()
                .addQueryParameter("appid", WX_APP_ID)
                .addQueryParameter("secret", WX_APP_SECRET)
                .addQueryParameter("code", code)
                .addQueryParameter("grant_type", "authorization_code")
                .build();
        // A new OkHttpClient is created for each call.
        new OkHttpClient().newCall(new Request.Builder().url(url).get().build()).enqueue(new WxLoginCallback(this));
    }
}
