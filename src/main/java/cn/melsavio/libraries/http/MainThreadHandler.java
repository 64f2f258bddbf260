/*
 * Handler bound to the main looper that relays network callbacks to a ResponseCallback, so code on
 * any thread can report success, failure or progress while the listener runs on the main thread.
 * With no listener, the calls do nothing.
 */
package cn.melsavio.libraries.http;

import android.os.Handler;
import android.os.Looper;

import lib.core.base.http.ResponseCallback;

public class MainThreadHandler extends Handler {
    public ResponseCallback listener;

    public MainThreadHandler(ResponseCallback callback) {
        super(Looper.getMainLooper());
        listener = callback;
    }

    /**
     * Copies only the listener, giving a second handler that reports to the same callback.
     */
    public MainThreadHandler(MainThreadHandler handler) {
        super(Looper.getMainLooper());
        listener = handler.listener;
    }

    public void onConnected(String requestKey) {
    }

    public synchronized void onFailure(final int code, final String message) {
        if (listener != null) {
            // The runnable reads listener when it runs on the main thread, not when it is posted.
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(code, message);
                }
            });
        }
    }

    public void onLoading(final long count, final long progress) {
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoading(count, progress);
                }
            });
        }
    }

    public synchronized void onSuccess(final String content) {
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(content);
                }
            });
        }
    }
}
