/*
 * Opens the QR scanning screen by passing the caller's activity straight to QRCodeActivity.start.
 */
package com.a3733.gamebox.ui.game;

import android.app.Activity;

import com.a3733.gamebox.ui.etc.QRCodeActivity;

/**
 * 扫码入口：打开扫码页
 */
public class ZXingUtils {

    public static void startScan(Activity activity) {
        QRCodeActivity.start(activity);
    }
}
