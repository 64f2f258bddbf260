/*
 * Reacts to the boot-completed broadcast by calling DownloadService.getDownloadManager() for its
 * side effects. On SDKs below 26 that starts the service, and on the first call it registers the
 * time-tick and network receiver.
 */
package com.a3733.gamebox.etc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.a3733.gamebox.okserver.download.DownloadService;

import lib.common.base.util.LogUtils;

/**
 * 自启动广播接收
 */
public class BootCompletedReceiver extends BroadcastReceiver {

    public static final String TAG = BootCompletedReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception is printed and swallowed, so a failure never escapes onReceive.
        try {
            String action = intent.getAction();
            LogUtils.info(TAG, "action -> " + action);
            if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
                // The returned manager is discarded; only the call's start-up side effects matter
                // here.
                DownloadService.getDownloadManager();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
