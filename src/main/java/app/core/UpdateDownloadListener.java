/*
 * Finishes the update download, using the UpdateCheckCallback's context, apkFile and updateData.
 * On error it deletes apkFile and shows the message as a toast. On completion it logs the install
 * to "api/update/logInstall" when update data exists and then asks ImmersiveUtils to install the
 * downloaded file. Progress reports are ignored.
 */
package app.core;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanUpdateCheck;

import app.net.MainApi;
import lib.common.core.util.ImmersiveUtils;
import lib.common.base.util.StorageDirs;
import lib.util.ToastUtils;

import java.io.File;
import java.util.LinkedHashMap;

// Download listener for update flow that reports install completion and handles errors.
public class UpdateDownloadListener implements UpdateDownloader.Listener {

    public final UpdateCheckCallback callback;

    public UpdateDownloadListener(UpdateCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onProgress(int percent) {
    }

    @Override
    public void onError(String message) {
        StorageDirs.deleteFile(callback.apkFile);
        ToastUtils.show(callback.context, message);
    }

    @Override
    public void onComplete(File file) {
        MainApi api2 = MainApi.instance;
        JBeanUpdateCheck.DataBean updateData = callback.updateData;
        if (updateData != null) {
            LinkedHashMap<String, String> params = api2.buildCommonParams();
            params.put("updateId", String.valueOf(updateData.getUpdateId()));
            api2.subscribe(null, null, JBeanBase.class,
                    api2.buildRequest("api/update/logInstall", params, !api2.encryptDisabled, true), false);
        }
        // The install runs whether or not the log request was sent, and it uses the file the
        // downloader reports rather than apkFile.
        ImmersiveUtils.installApk(callback.context, file, true);
    }
}
