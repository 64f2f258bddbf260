// Stand-in for the Flutter engine's io.flutter.plugin.common.MethodCall (not served): a call from
// Dart, with its method name and arguments.
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments instanceof Map) {
            return (T) ((Map<?, ?>) arguments).get(key);
        }
        // Here any arguments that are not a Map, null included, give null. Flutter's MethodCall
        // also reads a JSONObject's key and throws ClassCastException for other types.
        return null;
    }
}
