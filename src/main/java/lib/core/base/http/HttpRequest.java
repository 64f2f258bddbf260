/*
 * Sends one form-encoded POST through a shared OkHttpClient and reports the outcome through a
 * MainThreadHandler that wraps the caller's ResponseCallback. The constructor only stores the
 * request. start builds the body from params, enqueues the call on OkHttp's threads, and passes
 * the handler either the body text or a code and message.
 */
package lib.core.base.http;

import android.app.Activity;

import cn.melsavio.libraries.http.MainThreadHandler;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A plain form POST; the body text (or the failure) reaches the callback on the main thread.
 */
public class HttpRequest {

    /**
     * One client for every request, made on first use by the synchronized getClient and then
     * reused, so all requests share its connection pool; connect, read and write each time out
     * after 8 seconds.
     */
    private static OkHttpClient client;

    public final Activity activity;
    public final String url;
    public final LinkedHashMap<String, String> params;
    public final MainThreadHandler handler;

    public HttpRequest(Activity activity, String url, LinkedHashMap<String, String> params, ResponseCallback callback) {
        this.activity = activity;
        this.url = url;
        this.params = params;
        this.handler = new MainThreadHandler(callback);
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(8, TimeUnit.SECONDS)
                    .readTimeout(8, TimeUnit.SECONDS)
                    .writeTimeout(8, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public void start() {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Pairs with a null key or value are left out; the LinkedHashMap keeps the fields
                // in insertion order.
                if (entry.getKey() != null && entry.getValue() != null) {
                    body.add(entry.getKey(), entry.getValue());
                }
            }
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures below the HTTP level, such as no connection or a timeout, are reported
                // with the fixed code -10001 and the exception's class name.
                handler.onFailure(-10001, "网络请求失败(" + e.getClass().getSimpleName() + ")");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the body on both branches. A non-2xx status or a
                // missing body reports the HTTP code and its reason text.
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful() || responseBody == null) {
                        handler.onFailure(response.code(), response.message());
                    } else {
                        // string() reads the whole body into memory on OkHttp's thread before the
                        // handler gets it.
                        handler.onSuccess(responseBody.string());
                    }
                }
            }
        });
    }
}
