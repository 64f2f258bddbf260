/*
 * start opens this screen, and its onCreate fires the scanner app's SCAN action in QR mode.
 * onActivityResult reads SCAN_RESULT. An http or https link goes to WebViewActivity.start; any
 * other text goes into a dialog with a copy button. Every path ends in finish(), the dialog path
 * only once the dialog is dismissed.
 */
package com.a3733.gamebox.ui.etc;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import lib.util.ToastUtils;

/**
 * Scans a QR code with the barcode scanner app on the phone (its SCAN intent); a scanned web link
 * opens in the in-app browser, any other text is shown and can be copied.
 */
public class QRCodeActivity extends AppCompatActivity {

    public static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";
    public static final int REQUEST_SCAN = 1;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, QRCodeActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the first instance has already launched the scan, so it is not
        // started twice; its result still comes to onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = new Intent(ACTION_SCAN);
        intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
        // With no app handling the SCAN action, startActivityForResult throws
        // ActivityNotFoundException. The screen then shows a toast and closes instead of crashing.
        try {
            startActivityForResult(intent, REQUEST_SCAN);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(this, "未找到扫码应用");
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SCAN) {
            return;
        }
        // A cancelled scan or a missing data intent gives null. The empty check below treats that
        // like an empty result and just closes.
        final String text = resultCode == RESULT_OK && data != null ? data.getStringExtra("SCAN_RESULT") : null;
        if (TextUtils.isEmpty(text)) {
            finish();
            return;
        }
        // Only these two schemes count as links. A bare host written without a scheme falls
        // through to the text dialog.
        if (text.startsWith("http://") || text.startsWith("https://")) {
            WebViewActivity.start(this, text);
            finish();
            return;
        }
        // Either button or a back press dismisses the dialog, and dismissal finishes the activity.
        // Copying therefore also closes the screen.
        new AlertDialog.Builder(this)
                .setTitle("扫描结果")
                .setMessage(text)
                .setPositiveButton("复制", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        if (cm != null) {
                            cm.setPrimaryClip(ClipData.newPlainText("qrcode", text));
                            ToastUtils.show(QRCodeActivity.this, "已复制");
                        }
                    }
                })
                .setNegativeButton("关闭", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                })
                .show();
    }
}
