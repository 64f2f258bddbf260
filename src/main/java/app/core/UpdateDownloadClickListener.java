/*
 * Starts an app update when the user confirms the update dialog. When the UpdateCheckCallback
 * holds update data, it first logs the download to "api/update/logDownload" with that update id.
 * It then points the callback's apkFile at update/update.apk under the app's internal files
 * directory. Finally it sets the shared UpdateDownloader's context, title, target file, URL and an
 * UpdateDownloadListener, then calls start. The download URL comes from the DataBean given here,
 * while the logged id comes from the callback's own updateData.
 */
package app.core;

import android.content.DialogInterface;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanUpdateCheck;

import app.net.MainApi;
import lib.common.base.util.StorageDirs;

import java.io.File;
import java.util.LinkedHashMap;

// Click listener that starts the update download flow: notifies the backend,
// prepares the destination file and starts downloading with UpdateDownloader.
public class UpdateDownloadClickListener implements DialogInterface.OnClickListener {

    public final UpdateCheckCallback updateCheckCallback;
    public final JBeanUpdateCheck.DataBean dataBean;

    public UpdateDownloadClickListener(UpdateCheckCallback updateCheckCallback, JBeanUpdateCheck.DataBean dataBean) {
        this.updateCheckCallback = updateCheckCallback;
        this.dataBean = dataBean;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdateCheckCallback callback = updateCheckCallback;
        String url = dataBean.getUrl();
        if (callback == null) {
            throw null;
        }

        MainApi api2 = MainApi.instance;
        JBeanUpdateCheck.DataBean updateData = callback.updateData;
        // Without update data only the log request is skipped; the download still goes ahead.
        if (updateData != null) {
            LinkedHashMap<String, String> params = api2.buildCommonParams();
            params.put("updateId", String.valueOf(updateData.getUpdateId()));
            api2.subscribe(null, null, JBeanBase.class,
                    api2.buildRequest("api/update/logDownload", params, !api2.encryptDisabled, true), false);
        }

        callback.apkFile = StorageDirs.createFile(callback.context.getFilesDir().getAbsolutePath() + "/update", "update.apk");

        UpdateDownloader downloader = UpdateDownloader.instance;
        downloader.context = callback.context;
        String downloadingTitle = "极速狂飙ing...";
        downloader.title = downloadingTitle;
        // A progress dialog that already exists gets the new title at once; otherwise only the
        // downloader's title field is set.
        if (downloader.progressDialog != null) {
            downloader.progressDialog.setTitle(downloadingTitle);
        }

        // The downloader gets a new File on the same path as apkFile, and the update directory is
        // created if it is missing before start runs.
        File file = new File(callback.apkFile.getAbsolutePath());
        downloader.targetFile = file;
        File parentFile = file.getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        downloader.url = url;
        // The listener holds the same callback, so the apkFile set above is the file it deletes on
        // error and whose context it uses for the install.
        downloader.listener = new UpdateDownloadListener(callback);
        downloader.start();
    }
}
