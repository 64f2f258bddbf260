/*
 * Reports two kinds of client error to the "api/event/debug" endpoint. A PackageError goes with
 * typeId 1 and a SignError with typeId 2, each serialized to JSON by Gson and sent as "detail".
 * Any other payload, null included, returns before a request is built. The request uses MainApi's
 * common parameters and has no callback, so its result is ignored. Each payload is also written to
 * the debug log under tag "n".
 */
package app.core;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.error.PackageError;
import com.a3733.gamebox.bean.error.SignError;
import com.google.gson.Gson;

import app.net.MainApi;
import common.util.StringUtils;
import lib.common.base.util.GsonProvider;
import lib.common.base.util.LogUtils;

import java.util.LinkedHashMap;

// Sends debugging events to the backend using a typed payload.
public class EventReporter {

    public static final EventReporter INSTANCE = new EventReporter();
    public final Gson gson = GsonProvider.create();

    // Serializes debug payloads and posts them to the debugging endpoint.
    public void reportDebugEvent(Object payload) {
        int typeId;
        String json;
        if (payload instanceof PackageError) {
            typeId = 1;
            json = gson.toJson(payload);
            LogUtils.debug("n", "onEvent -> " + json);
        } else {
            if (!(payload instanceof SignError)) {
                return;
            }
            typeId = 2;
            json = gson.toJson(payload);
            LogUtils.debug("n", "onEvent -> " + json);
        }

        MainApi api = MainApi.instance;
        LinkedHashMap<String, String> params = api.buildCommonParams();
        StringUtils.putPageAndParam(typeId, params, "typeId", "detail", json);
        api.subscribe(null, null, JBeanBase.class,
                api.buildRequest("api/event/debug", params, !api.encryptDisabled, true), false);
    }
}
