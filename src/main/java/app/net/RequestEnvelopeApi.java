/*
 * Wraps a request JSON object in an envelope that adds fixed app and OS labels plus device facts,
 * and returns the envelope as a JSON string. buildRequest is its only behaviour beyond the shared
 * Retrofit setup.
 */
package app.net;

import android.os.Build;

import app.core.AppPrefs;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RequestEnvelopeApi extends RetrofitApi {

    /**
     * Read once when the class loads. It is null when no "imei" preference is stored, and AppPrefs
     * must be ready before this class is first used.
     */
    public static final String imei = AppPrefs.INSTANCE.preferences.getString("imei", null);
    public static final RequestEnvelopeApi instance = new RequestEnvelopeApi();

    public static RequestEnvelopeApi getInstance() {
        return instance;
    }

    @Override
    public Retrofit createRetrofit(OkHttpClient okHttpClient, String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient);
        return builder.build();
    }

    public static final String osRelease = Build.VERSION.RELEASE;
    public static final String deviceModel = Build.MODEL;
    private static final String appName = "GSAPP";
    private static final String os = "android";

    /**
     * 组装请求报文
     *
     * @param request 入参
     * @return 请求字符串
     */
    public final String buildRequest(JSONObject request) {
        JSONObject envelope = new JSONObject();
        try {
            envelope.put("app", appName);
            envelope.put("os", os);
            envelope.put("osVersion", osRelease);
            envelope.put("appVersion", "4.8.9");
            // With Android's org.json, putting a null value removes the key, so a missing imei
            // leaves deviceId out.
            envelope.put("deviceId", imei);
            envelope.put("deviceType", deviceModel);
            // The request is nested as a JSON object, not as an escaped string.
            envelope.put("request", request);
        } catch (Exception e) {
        }
        return envelope.toString();
    }
}
