/*
 * Handles the server's update-check reply. onSuccess drops replies that offer nothing newer or
 * that should wait for Wi-Fi. Otherwise it keeps the chosen data in updateData and builds the
 * offer dialog, whose update button receives this callback and the data. The manual and auto flags
 * set in the constructor decide what the user sees when nothing is offered.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.a3733.gamebox.bean.JBeanUpdateCheck;

import java.io.File;

import app.net.HttpCallback;

/**
 * Answer of the app update check: offers a newer version in a dialog whose update button starts the
 * download (UpdateDownloadClickListener). A forced update cannot be dismissed.
 */
public class UpdateCheckCallback extends HttpCallback<JBeanUpdateCheck> {

    public final Activity context;
    // The user asked: a "latest version" answer is shown, and errors are shown.
    public final boolean manual;
    // Started by the app itself: an update meant for Wi-Fi only is not offered on other networks.
    public final boolean auto;
    public JBeanUpdateCheck.DataBean updateData;
    public File apkFile;

    public UpdateCheckCallback(Activity context, boolean manual, boolean auto) {
        this.context = context;
        this.manual = manual;
        this.auto = auto;
    }

    @Override
    public boolean isShowToast() {
        // Error toasts from the base callback appear only for a check the user started.
        return manual;
    }

    @Override
    public void onSuccess(JBeanUpdateCheck result) {
        JBeanUpdateCheck.DataBean data = result.getData();
        // Nothing is offered when the reply has no data, is disabled, or its versionCode is not
        // above the installed one. For example, server 120 against installed 120 gives the
        // latest-version toast on a manual check.
        if (data == null || !data.isEnabled() || data.getVersionCode() <= currentVersionCode()) {
            if (manual) {
                Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (auto && data.isOnlyWifi() && !isWifi()) {
            return;
        }
        // The network checks come first, so a reply that arrives after the screen closed still
        // shows the manual latest-version toast, but never a dialog.
        if (context.isFinishing()) {
            return;
        }
        updateData = data;
        String title = TextUtils.isEmpty(data.getTitle()) ? "发现新版本 " + data.getVersionName() : data.getTitle();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(data.getInfo())
                .setCancelable(!data.isForceUpdate())
                .setPositiveButton("立即更新", new UpdateDownloadClickListener(this, data));
        // A forced update gets no dismiss button and cannot be cancelled, which leaves only the
        // update button.
        if (!data.isForceUpdate()) {
            builder.setNegativeButton("以后再说", new EmptyClickListener(this));
        }
        builder.show();
    }

    public int currentVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package counts as version 0, so any positive server version is offered.
            return 0;
        }
    }

    public boolean isWifi() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // This returns false when there is no active network, so an automatic Wi-Fi-only offer is
        // skipped while offline.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
