/*
 * Sends form-encoded POST requests through a Retrofit-generated HttpApi and hands the decoded
 * result to an HttpCallback on the main thread. init must run first: it fills the device and app
 * fields, builds an OkHttp client with fixed timeouts and a rewritten User-Agent, and asks the
 * subclass for the Retrofit instance. buildRequest turns a parameter map into a pending
 * observable, optionally encrypting it. subscribe reads the response body on an io thread,
 * decrypts code-2 payloads, parses the JSON into the requested bean, and routes either the data or
 * an error code to the callback.
 */
package app.net;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.a3733.gamebox.bean.BeanResult;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanBaseBoolean;
import com.a3733.gamebox.bean.JBeanInt;
import com.mjb.spqsy.R;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import lib.common.base.util.GsonProvider;
import lib.common.base.util.LogUtils;
import lib.util.DeviceUtils;
import lib.util.ToastUtils;
import lib.common.core.util.ImmersiveUtils;

import app.core.AppPrefs;
import app.core.ChannelManager;
import app.core.UserManager;
import common.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Retrofit;

/**
 * Subclasses supply only createRetrofit; the gson and versionCode fields written in init are
 * inherited from ApiErrorHandler.
 */
public abstract class RetrofitApi extends ApiErrorHandler {

    /**
     * Null until init has run, so buildRequest called before init fails on the postForm call.
     */
    public HttpApi api;
    public okhttp3.OkHttpClient client;

    public String packageName;
    public String appName;
    /**
     * Channel read from the manifest in init; buildCommonParams sends it only when non-empty.
     */
    public String rawChannel;
    // true: requests and passwords are sent unencrypted (MainApi sets it)
    public boolean encryptDisabled;

    /**
     * Returns a fresh ordered map on each call, so callers can add request-specific entries
     * without affecting later requests.
     */
    public LinkedHashMap<String, String> buildCommonParams() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();

        // versionCode is set from ImmersiveUtils.getVersionCode in init, so this map is only
        // meaningful after init.
        map.put("versionCode", String.valueOf(versionCode));
        map.put("channel", ChannelManager.INSTANCE.getChannelOrEmpty());
        map.put("uuid", AppPrefs.INSTANCE.getUuid());
        map.put("model", Build.MODEL);
        map.put("from", "6");
        map.put("packageName", packageName);
        map.put("appName", appName);
        map.put("mac", AppPrefs.INSTANCE.preferences.getString("mac_address", ""));
        if (!TextUtils.isEmpty(rawChannel)) {
            map.put("raw_channel", rawChannel);
        }
        map.put("manufacturer", Build.MANUFACTURER);
        map.put("sdk_int", String.valueOf(Build.VERSION.SDK_INT));
        map.put("serial", DeviceUtils.getSerial());
        // imei and android_id default to null rather than an empty string, so filterEmptyValues
        // drops them from the request when they were never stored.
        map.put("imei", AppPrefs.INSTANCE.preferences.getString("imei", null));
        map.put("android_id", AppPrefs.INSTANCE.preferences.getString("android_id", null));
        return map;
    }

    public abstract Retrofit createRetrofit(OkHttpClient client, String baseUrl);

    /**
     * Call order matters: the metadata fields are set before the client is built, and the client
     * must exist before createRetrofit receives it.
     */
    public void init(Context context, String baseUrl) {
        this.gson = GsonProvider.getGson();
        this.versionCode = ImmersiveUtils.getVersionCode(context);
        this.packageName = context.getPackageName();
        this.appName = context.getResources().getString(R.string.app_name);
        this.rawChannel = ChannelManager.INSTANCE.readChannelFromManifest(context);

        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        // Connect, read and write are each limited to 8 seconds, so a stalled request ends as a
        // Throwable reaching the error consumer in subscribe.
        builder.connectTimeout(8, TimeUnit.SECONDS)
                .readTimeout(8, TimeUnit.SECONDS)
                .writeTimeout(8, TimeUnit.SECONDS);
        // 修改请求头User-Agent
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();

                Request.Builder builder = request.newBuilder();
                // Removing before adding leaves exactly one User-Agent header, whatever the caller
                // set.
                builder.removeHeader("User-Agent").addHeader("User-Agent", "okhttp/xmyy");
                return chain.proceed(builder.build());
            }
        });
        this.client = builder.build();

        Retrofit retrofit = createRetrofit(client, baseUrl);
        api = retrofit.create(HttpApi.class);
    }

    /**
     * Holds a cold observable; the request is only sent when subscribe subscribes to it.
     */
    public static class RequestWrapper {
        public Observable<retrofit2.Response<ResponseBody>> observable;
    }

    /**
     * Keeps insertion order and drops entries whose key is null or empty or whose value is null;
     * empty-string values are kept. For example {a=1, b=null, ""=x, c=""} becomes {a=1, c=""}.
     */
    public LinkedHashMap<String, String> filterEmptyValues(LinkedHashMap<String, String> params) {
        LinkedHashMap<String, String> result = new LinkedHashMap<>();
        for (String key : params.keySet()) {
            String v = params.get(key);
            if (!TextUtils.isEmpty(key) && v != null) {
                result.put(key, v);
            }
        }
        return result;
    }

    /**
     * The passed map is modified when addToken is true, so the token entry stays in the caller's
     * map afterwards.
     */
    public RequestWrapper buildRequest(String url, LinkedHashMap<String, String> params, boolean encrypt, boolean addToken) {
        if (addToken) {
            params.put("token", UserManager.INSTANCE.getToken());
        }

        RequestWrapper requestWrapper = new RequestWrapper();
        if (encrypt) {
            // The plain parameters are filtered first, then serialized to JSON and encrypted as
            // one string, so the server receives only the two fields code and data.
            String dataStr = GsonProvider.getGson().toJson(filterEmptyValues(params));
            dataStr = encrypt(dataStr);

            LinkedHashMap<String, String> encryptParams = new LinkedHashMap<>();
            encryptParams.put("code", "2");
            encryptParams.put("data", dataStr);
            requestWrapper.observable = api.postForm(url, filterEmptyValues(encryptParams));
        } else {
            requestWrapper.observable = api.postForm(url, filterEmptyValues(params));
        }

        return requestWrapper;
    }

    /**
     * Always binds to the activity lifecycle, because subscribe is called with ignoreError set to
     * true.
     */
    public <T> void request(final Activity activity, final HttpCallback<T> callback, final Class<T> clazz, final RequestWrapper requestWrapper) {
        subscribe(activity, callback, clazz, requestWrapper, true);
    }

    /**
     * When ignoreError is true and the activity is an RxAppCompatActivity, the chain is disposed
     * on DESTROY, so no callback runs after the activity is destroyed.
     */
    public <T> void subscribe(final Activity activity, final HttpCallback<T> callback, final Class<T> clazz, final RequestWrapper requestWrapper, final boolean ignoreError) {
        Observable<Payload<T>> observable = requestWrapper.observable
                .subscribeOn(Schedulers.io())
                .map(new Function<retrofit2.Response<ResponseBody>, Payload<T>>() {
                    @Override
                    public Payload<T> apply(@NonNull retrofit2.Response<ResponseBody> response) throws Exception {
                        String result;
                        ResponseBody body;
                        // A non-2xx status and a missing body are treated the same as an empty
                        // body, and both produce code -10005 below.
                        if (response.isSuccessful() && (body = response.body()) != null) {
                            result = body.string();
                        } else {
                            result = null;
                        }

                        Payload<T> payload = RetrofitApi.this.new Payload<T>();
                        if (TextUtils.isEmpty(result)) {
                            payload.code = -10005;
                            return payload;
                        }

                        BeanResult beanResult = new BeanResult();
                        JSONObject object = null;
                        // opt* getters fill missing fields with 0 or an empty string, so only
                        // malformed JSON reaches the catch, which sets code -10003.
                        try {
                            object = new JSONObject(result);
                            beanResult.setCode(object.optInt("code"));
                            beanResult.setMsg(object.optString("msg"));
                            beanResult.setData(object.optString("data"));
                            beanResult.setIp(object.optString("ip"));
                            beanResult.setTime(object.optLong("time"));
                        } catch (Exception e) {
                            beanResult.setCode(-10003);
                            beanResult.setMsg("Json解析失败");
                        }

                        // Code 2 falls through to the Gson parse after the rewrite, while codes of
                        // 0 or below return the server's code and message without parsing.
                        // Positive codes other than 2 go straight to Gson.
                        if (beanResult.getCode() == 2) {
                            // code 2 carries encrypted data: decrypt it and rewrite the response as code 1
                            if (object != null) {
                                try {
                                    object.remove("code");
                                    object.put("code", 1);
                                    object.remove("data");
                                    String decoded = decrypt(beanResult.getData());
                                    // The decrypted text decides the JSON type of data. For
                                    // example, a decoded "1" becomes the integer 1 for JBeanInt
                                    // and the boolean true for JBeanBaseBoolean, and is otherwise
                                    // kept as the string "1".
                                    if (decoded.startsWith("{")) {
                                        object.put("data", new JSONObject(decrypt(beanResult.getData())));
                                    } else if (decoded.startsWith("[")) {
                                        object.put("data", new JSONArray(decrypt(beanResult.getData())));
                                    } else if (clazz.getName().equals(JBeanInt.class.getName())) {
                                        object.put("data", Integer.parseInt(decoded));
                                    } else if (clazz.getName().equals(JBeanBaseBoolean.class.getName())) {
                                        object.put("data", "true".equalsIgnoreCase(decoded) || "1".equals(decoded));
                                    } else {
                                        object.put("data", decoded);
                                    }
                                    result = object.toString();
                                    LogUtils.debug("-->http decode:", result);
                                } catch (Exception e) {
                                    beanResult.setCode(-10003);
                                    beanResult.setMsg("Json解析失败");
                                }
                            } else {
                                beanResult.setCode(0);
                                beanResult.setMsg("Json解析失败");
                            }
                        } else if (beanResult.getCode() <= 0) {
                            payload.data = null;
                            payload.code = beanResult.getCode();
                            payload.message = beanResult.getMsg();
                            return payload;
                        }

                        T data;
                        try {
                            // The whole response object is parsed, not just data, so clazz must
                            // model the code, msg and data envelope.
                            data = gson.fromJson(result, clazz);
                        } catch (Exception e) {
                            e.printStackTrace();
                            payload.code = -10003;
                            return payload;
                        }
                        payload.data = data;
                        // For JBeanBase results, any code other than 1 clears data, which sends
                        // the payload to handleError on the main thread. Points are copied either
                        // way, but they are only shown when data survives.
                        if (data instanceof JBeanBase) {
                            JBeanBase base = (JBeanBase) data;
                            int code = base.getCode();
                            if (code != 1) {
                                payload.data = null;
                                payload.code = code;
                                payload.message = base.getMsg();
                            }
                            payload.points = base.getPoints();
                        }
                        return payload;
                    }
                });
        if (ignoreError) {
            if (activity instanceof RxAppCompatActivity)
                observable = observable.compose(((RxAppCompatActivity) activity).<Payload<T>>bindUntilEvent(ActivityEvent.DESTROY));
        }
        // Only the callbacks run on the main thread; the body read, decryption and Gson parsing
        // above stay on the io scheduler chosen by subscribeOn.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Payload<T>>() {
                    @Override
                    public void accept(@NonNull Payload<T> payload) {
                        T data = payload.data;
                        // A null data value is the single signal for failure, so every error
                        // branch in the map step leaves data null and sets code and message.
                        if (data == null) {
                            handleError(payload.code, payload.message, activity, callback);
                        } else {
                            List points = payload.points;
                            // When there is no callback, the points are still shown as a toast
                            // built by HttpCallback.pointsMessage.
                            if (points != null && !points.isEmpty()) {
                                if (callback != null) {
                                    callback.showPoints(activity, points);
                                } else {
                                    ToastUtils.show(activity, HttpCallback.pointsMessage(points));
                                }
                            }
                            if (callback != null) {
                                callback.onSuccess(data);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) {
                        Throwable cause = throwable;
                        if (cause == null) {
                            handleError(-10001, null, activity, callback);
                        } else {
                            // Transport failures all use code -10001, and the message carries the
                            // exception's simple class name. For example, a timeout gives
                            // "网络请求失败(SocketTimeoutException)".
                            String msg = StringUtils.newBuilder("网络请求失败(")
                                    .append(cause.getClass().getSimpleName())
                                    .append(")").toString();
                            handleError(-10001, msg, activity, callback);
                        }
                    }
                });
    }

    /**
     * Lets callers pass an observable built directly from HttpApi, skipping buildRequest's
     * parameter handling but keeping the same decoding and lifecycle binding.
     */
    public <T> void requestObservable(Activity activity, HttpCallback<T> callback, Class<T> clazz, Observable<retrofit2.Response<ResponseBody>> observable) {
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.observable = observable;
        subscribe(activity, callback, clazz, requestWrapper, true);
    }
}
