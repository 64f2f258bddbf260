/*
 * An OkHttp callback for the WeChat token request. It parses access_token and openid from the JSON
 * response body and, on the main thread, publishes them as one pair on the app's RxBus relay. A
 * network failure reaches an empty onFailure, so no event is sent.
 */
package app.login.wechat;

import android.os.Handler;
import android.os.Looper;

import com.a3733.gamebox.wxapi.WXEntryActivity;

import lib.common.base.event.RxBus;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WxLoginCallback implements Callback {

    public WxLoginCallback(WXEntryActivity wxEntryActivity) {
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The response body can be read only once, so it is copied into a string before parsing.
        String json = response.body().string();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getString throws JSONException when a key is missing or null. The catch below logs
            // the exception, and no pair is posted.
            final String accessToken = jsonObject.getString("access_token");
            final String openid = jsonObject.getString("openid");
            if (accessToken != null && openid != null) {
                // Posts to the main thread's Looper so this OkHttp thread is not blocked.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        RxBus rxBus = RxBus.Holder.INSTANCE;
                        // Subscribers of the relay receive the token and openid together as one
                        // StringPair, delivered on the main thread.
                        rxBus.relay.accept(new WXEntryActivity.StringPair(accessToken, openid));
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
