/*
 * On a connectivity change, calls DownloadHelper's stopAll when the wifi-only preference is on and
 * Wi-Fi is not connected. Resuming downloads when Wi-Fi returns is handled by
 * DownloadService.networkReceiver, not here.
 */
package com.a3733.gamebox.etc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.core.AppPrefs;
import app.download.button.DownloadHelper;

import lib.common.base.util.LogUtils;
import lib.common.base.util.PlaySettingsUtils;

/**
 * 网络变化广播接收
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    public static final String TAG = ConnectivityReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            LogUtils.info(TAG, "action -> " + action);
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                // Both checks must hold. With wifi-only off, or with Wi-Fi connected, nothing is
                // stopped.
                if (AppPrefs.INSTANCE.isWifiOnly()
                        && !PlaySettingsUtils.isWifiConnected(context)) {
                    DownloadHelper.instance.stopAll();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
