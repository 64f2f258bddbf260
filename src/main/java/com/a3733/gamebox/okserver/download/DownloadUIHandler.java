/*
 * Delivers download state messages on the handler's thread to listeners. Each Message.obj must be
 * a DownloadMessage with a non-null task. The optional global listener is notified first, then the
 * task's own listener. Each one gets onStateChanged, followed by onFinish or onError for the
 * terminal states.
 */
package com.a3733.gamebox.okserver.download;

import android.os.Handler;
import android.os.Message;

import app.box.core.okserver.download.DownloadInfo;
import app.box.core.okserver.listener.DownloadListener;

import lib.common.base.util.LogUtils;

public class DownloadUIHandler extends Handler {
    public static final String TAG = DownloadUIHandler.class.getSimpleName();
    /**
     * Optional listener notified for every task; null means only per-task listeners hear events.
     */
    public DownloadListener globalListener;

    public static class DownloadMessage {
        public String url;
        public int state;
        public Exception exception;
        public DownloadInfo task;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // A null obj is only logged. An obj of another type would throw ClassCastException here.
        DownloadMessage downloadMessage = (DownloadMessage) msg.obj;
        if (downloadMessage == null) {
            LogUtils.w(TAG, "DownloadUIHandler DownloadInfo null");
            return;
        }

        DownloadInfo task = downloadMessage.task;
        int state = downloadMessage.state;
        String url = downloadMessage.url;
        Exception e = downloadMessage.exception;

        if (globalListener != null) {
            notifyListener(globalListener, task, state, url, e);
        }

        // The task is dereferenced without a null check, so senders must always set
        // DownloadMessage.task.
        DownloadListener listener = task.listener;
        if (listener != null) {
            notifyListener(listener, task, state, url, e);
        }
    }

    public final void notifyListener(DownloadListener listener, DownloadInfo task, int state, String url,
                                Exception e) {
        // onStateChanged always comes first. FINISHED then adds onFinish, and ERROR adds onError
        // with the url and exception. Any state outside these cases is ignored.
        switch (state) {
            case DownloadInfo.NONE:
            case DownloadInfo.WAITING:
            case DownloadInfo.PREPARING:
            case DownloadInfo.DOWNLOADING:
            case DownloadInfo.PAUSED:
                listener.onStateChanged(task);
                break;

            case DownloadInfo.FINISHED:
                listener.onStateChanged(task);
                listener.onFinish(task);
                break;
            case DownloadInfo.ERROR:
                listener.onStateChanged(task);
                listener.onError(task, url, e);
                break;
        }
    }

    public void setGlobalDownloadListener(DownloadListener globalListener) {
        this.globalListener = globalListener;
    }

}
