/*
 * A Handler that stores a global download listener and reads each message's obj as a TypeHolder. A
 * message whose obj is null passes through handleMessage without effect.
 */
package com.a3733.gamebox.okserver.upload;

import android.os.Handler;
import android.os.Message;

import app.box.core.okserver.listener.DownloadListener;

public class UploadUIHandler extends Handler {

    public DownloadListener globalDownloadListener;

    public static class TypeHolder<T> {
    }

    public void setGlobalDownloadListener(DownloadListener listener) {
        globalDownloadListener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        TypeHolder holder = (TypeHolder) msg.obj;
        if (holder != null) {
            // 非空消息在此处无法处理
            throw null;
        }
    }
}
