/*
 * Gets either the body text or a failure code and message for one request.
 */
package lib.core.base.http;

/**
 * Raw HTTP response callback; MainThreadHandler delivers it on the main thread.
 */
public interface ResponseCallback {

    void onSuccess(String body);

    void onFailure(int code, String msg);

    /**
     * Progress is optional: the default does nothing.
     */
    default void onLoading(long current, long total) {
    }
}
