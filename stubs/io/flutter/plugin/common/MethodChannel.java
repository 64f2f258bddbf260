// Stand-in for the Flutter engine's io.flutter.plugin.common.MethodChannel (not served): only the
// Result through which an answer goes back to Dart. There is no Flutter engine here.
package io.flutter.plugin.common;

public class MethodChannel {

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
