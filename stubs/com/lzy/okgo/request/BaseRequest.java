// Stand-in for OkGo 2.x's com.lzy.okgo.request.BaseRequest (not served): url, headers and timeouts of
// one request, run through OkHttp 3.14.9. Serializable, as the download table stores it.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest> implements Serializable {
    private static final long serialVersionUID = 1L;

    protected String url;
    protected String baseUrl;
    protected long readTimeOut;
    protected LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public BaseRequest(String url) {
        this.url = url;
        this.baseUrl = url;
    }

    @SuppressWarnings("unchecked")
    public R readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    protected abstract Request generateRequest(Request.Builder builder);

    /**
     * Only the url, headers and read timeout set on this request reach the call; no common headers
     * or params from OkGo are added, as the library does.
     */
    public Call getCall() {
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        OkHttpClient client = OkGo.getOkHttpClient();
        if (readTimeOut > 0) {
            client = client.newBuilder().readTimeout(readTimeOut, TimeUnit.MILLISECONDS).build();
        }
        return client.newCall(generateRequest(builder));
    }

    public Response execute() throws IOException {
        return getCall().execute();
    }
}
