package app.download.button;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.error.PackageError;
import com.a3733.gamebox.bean.error.SignError;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.okserver.download.DownloadService;
import com.a3733.gamebox.ui.etc.SettingsActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.BaseRequest;
import com.umeng.analytics.MobclickAgent;

import lib.common.base.event.RxBus;
import lib.core.common.app.ActivityStack;

import lib.common.base.util.GsonProvider;
import lib.common.core.util.ImmersiveUtils;
import lib.common.base.util.IntentUtils;
import lib.common.base.util.LogUtils;
import lib.common.base.util.PlaySettingsUtils;
import lib.common.base.util.StorageDirs;
import lib.util.ToastUtils;

import app.box.core.okserver.download.DownloadInfo;
import app.box.core.okserver.download.DownloadManager;
import app.box.core.okserver.download.DownloadWorker;
import app.box.core.okserver.download.db.TaskQueue;

import app.core.AppPrefs;
import app.core.Analytics;
import app.core.EventReporter;
import app.net.MainApi;

import common.util.StringUtils;

import ext.ui.DialogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DownloadHelper {
    /**
     * Single shared instance; the static verify and mismatch dialogs reach downloadManager and
     * startWithNetworkCheck through it when the user chooses to download again.
     */
    public static DownloadHelper instance = new DownloadHelper();
    /**
     * Read from DownloadService once, when the instance is built; counting, stopping, removing and
     * submitting below all work on this manager's task list.
     */
    public final DownloadManager downloadManager = DownloadService.getDownloadManager();

    /**
     * Copies the game fields into a new task keyed by gameId, the id that getDownloadInfo and
     * removeTask use. json holds the TaskInfo serialized with Gson; folder, file name, time and
     * state are left for startDownload and submitTask to fill.
     */
    public static DownloadInfo toDownloadTask(BeanGame beanGame) {
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.gameId = beanGame.getId();
        downloadInfo.downloadUrl = beanGame.getDownA();
        DownloadInfo.TaskInfo taskInfo = new DownloadInfo.TaskInfo();
        taskInfo.title = beanGame.getTitle();
        taskInfo.titlePic = beanGame.getTitlepic();
        taskInfo.packageName = beanGame.getPackageName();
        taskInfo.version = beanGame.getVersion();
        taskInfo.versionCode = beanGame.getVersionCode();
        taskInfo.classId = beanGame.getClassid();
        taskInfo.licenseMd5 = beanGame.getLicenseMd5();
        taskInfo.size = beanGame.getSizeA();
        downloadInfo.taskInfo = taskInfo;
        downloadInfo.json = GsonProvider.getGson().toJson(taskInfo);
        return downloadInfo;
    }

    public static BeanGame toBeanGame(DownloadInfo downloadInfo) {
        BeanGame beanGame = new BeanGame();
        beanGame.setId(downloadInfo.gameId);
        beanGame.setDownA(downloadInfo.downloadUrl);
        DownloadInfo.TaskInfo taskInfo = downloadInfo.taskInfo;
        if (taskInfo != null) {
            beanGame.setTitle(taskInfo.title);
            beanGame.setTitlepic(taskInfo.titlePic);
            beanGame.setPackageName(taskInfo.packageName);
            beanGame.setVersion(taskInfo.version);
            beanGame.setVersionCode(taskInfo.versionCode);
            beanGame.setClassid(taskInfo.classId);
            beanGame.setLicenseMd5(taskInfo.licenseMd5);
        }
        return beanGame;
    }

    /**
     * A missing file offers to drop the task, an archive the PackageManager cannot parse is
     * treated as a damaged package, and a readable one goes through the package-name check before
     * the signature check.
     */
    public static void verifyAndInstall(Activity activity, File file, DownloadInfo downloadInfo) {
        if (file.exists()) {
            PackageManager pm = activity.getPackageManager();

            // A null result here is the only test for a damaged file; nothing else from the
            // PackageInfo is read.
            PackageInfo packageInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                boolean isPass = true;
                // S -> Server
                String sPackageName = downloadInfo.getPackageName();
                LogUtils.info("f", "S -> " + sPackageName);
                // With no package name from the server the name check is skipped and the file
                // passes; an empty local name also never fails it.
                if (!TextUtils.isEmpty(sPackageName)) {
                    // L -> Local
                    String lPackageName = ImmersiveUtils.getApkPackageName(activity, file);
                    LogUtils.info("f", "L -> " + lPackageName);
                    // Names are compared ignoring case, so com.Game.X and com.game.x pass; only a
                    // non-empty local name that differs fails.
                    if (!TextUtils.isEmpty(lPackageName) && !sPackageName.equalsIgnoreCase(lPackageName)) {
                        Analytics analytics = Analytics.INSTANCE;
                        // The class id is appended to the event name so mismatches are counted per
                        // class; the event is sent only when Analytics reports it is initialized.
                        String event = StringUtils.newBuilder("apk_verify_err").append(downloadInfo.getClassId()).toString();
                        if (analytics.initialized) {
                            MobclickAgent.onEvent(activity, event);
                        }
                        isPass = false;

                        EventReporter.INSTANCE.reportDebugEvent(
                                new PackageError(downloadInfo.gameId, downloadInfo.getClassId(), sPackageName, lPackageName));
                    }
                }

                if (isPass) {
                    verifySignatureAndInstall(activity, file, downloadInfo);
                } else {
                    // The dialog is built on the top activity of ActivityStack rather than the
                    // passed one; without a live top activity, a toast on the passed activity
                    // replaces the dialog.
                    Activity top = ActivityStack.getTop();
                    if (!IntentUtils.isAlive(top)) {
                        ToastUtils.show(activity, "校验未通过，下载文件与服务端信息不一致！");
                        return;
                    }

                    AlertDialog.Builder b = new AlertDialog.Builder(top);
                    String title = downloadInfo.getTitle();
                    if (!TextUtils.isEmpty(title)) {
                        b.setTitle(title);
                    }
                    b.setMessage("校验未通过，下载文件与服务端信息不一致！");
                    b.setPositiveButton("重新下载", (dialog, which) -> {
                        String id = downloadInfo.gameId;
                        // The task is removed by gameId first; startOrResume then sees a non-empty
                        // targetFolder and calls submitTask, which, once the manager no longer
                        // holds this id, resets the state to NONE, saves the task and starts a new
                        // worker.
                        instance.downloadManager.removeTask(id);
                        instance.startWithNetworkCheck(activity, null, downloadInfo);
                    });
                    // Ignoring the name mismatch still runs the signature check rather than
                    // installing directly.
                    b.setNegativeButton("不管，继续安装", (dialog, which) -> verifySignatureAndInstall(activity, file, downloadInfo));
                    Dialog dlg = b.create();
                    // Touches outside the dialog do not close it, so the user answers with one of
                    // the two buttons.
                    dlg.setCanceledOnTouchOutside(false);
                    dlg.show();
                }
            } else {
                // 安装包损坏
                Activity top = ActivityStack.getTop();
                // Without a live activity the damaged file is deleted and the task removed at
                // once; with one, both happen only if the user confirms.
                if (!IntentUtils.isAlive(top)) {
                    ToastUtils.show(activity, "安装包损坏，请重新下载");
                    file.delete();
                    DownloadService.getDownloadManager().removeTask(downloadInfo.gameId);
                } else {
                    DialogUtils.showOk(top, "安装包损坏，是否删除？", (dialog, which) -> {
                        file.delete();
                        DownloadService.getDownloadManager().removeTask(downloadInfo.gameId);
                    });
                }
            }
        } else {
            // Only the task is removed here, since there is no file to delete.
            DialogUtils.showOk(activity, "安装包不存在，请重新下载",
                    (dialog, which) -> DownloadService.getDownloadManager().removeTask(downloadInfo.gameId));
        }
    }

    /**
     * Posts an InstallEvent with code 1 on RxBus before the check and one with code 2 when the
     * result reaches the main thread, so subscribers can follow the check for this package.
     */
    public static void verifySignatureAndInstall(Activity activity, File file, DownloadInfo downloadInfo) {
        RxBus bus = RxBus.Holder.INSTANCE;
        bus.relay.accept(new DownloadButton.InstallEvent(downloadInfo.getPackageName(), 1));
        // Reading and hashing the signature run on the io scheduler because they read the APK; the
        // result comes back on the main thread, where installing or showing a dialog happens.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            boolean isPass;
            DownloadInfo.TaskInfo taskInfo = downloadInfo.taskInfo;
            String sLicenseMd5 = taskInfo != null ? taskInfo.licenseMd5 : null;
            LogUtils.debug("f", "S -> " + sLicenseMd5);
            // Every missing value passes: no server hash, no readable signature, or an empty local
            // hash. Only two non-empty hashes that differ ignoring case fail.
            if (TextUtils.isEmpty(sLicenseMd5)) {
                isPass = true;
            } else {
                Signature signature = ImmersiveUtils.getApkSignature(file.getAbsolutePath());
                if (signature != null) {
                    // The signature bytes are hashed with DialogUtils.hashBytes and compared with
                    // the server licenseMd5.
                    String lLicenseMd5 = DialogUtils.hashBytes(signature.toByteArray());
                    LogUtils.debug("f", "L -> " + lLicenseMd5);
                    if (TextUtils.isEmpty(lLicenseMd5)) {
                        isPass = true;
                    } else {
                        isPass = sLicenseMd5.equalsIgnoreCase(lLicenseMd5);
                        if (!isPass) {
                            Analytics analytics = Analytics.INSTANCE;
                            String event = StringUtils.newBuilder("cert_verify_err").append(downloadInfo.getClassId()).toString();
                            if (analytics.initialized) {
                                MobclickAgent.onEvent(activity, event);
                            }

                            EventReporter.INSTANCE.reportDebugEvent(
                                    new SignError(downloadInfo.gameId, downloadInfo.getClassId(), sLicenseMd5, lLicenseMd5));
                        }
                    }
                } else {
                    isPass = true;
                }
            }
            emitter.onNext(isPass);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isPass -> {
                    RxBus installBus = RxBus.Holder.INSTANCE;
                    installBus.relay.accept(new DownloadButton.InstallEvent(downloadInfo.getPackageName(), 2));
                    if (isPass) {
                        ImmersiveUtils.installApk(activity, file, false);
                    } else {
                        showSignatureMismatch(activity, downloadInfo);
                    }
                });
    }

    /**
     * Same dialog layout as the package-name mismatch, but the negative button only closes it, so
     * from here a signature mismatch never leads to installation.
     */
    private static void showSignatureMismatch(Activity activity, DownloadInfo downloadInfo) {
        Activity top = ActivityStack.getTop();
        if (!IntentUtils.isAlive(top)) {
            ToastUtils.show(activity, "签名校验未通过，下载文件与服务端信息不一致！");
            return;
        }

        AlertDialog.Builder b = new AlertDialog.Builder(top);
        String title = downloadInfo.getTitle();
        if (!TextUtils.isEmpty(title)) {
            b.setTitle(title);
        }
        b.setMessage("签名校验未通过，下载文件与服务端信息不一致！");
        b.setPositiveButton("重新下载", (dialog, which) -> {
            String id = downloadInfo.gameId;
            instance.downloadManager.removeTask(id);
            instance.startWithNetworkCheck(activity, null, downloadInfo);
        });
        b.setNegativeButton("取消", null);
        Dialog dlg = b.create();
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
    }

    /**
     * Checks URL, id, package name, storage and folder in that order; the first failure sets
     * error, and a single toast at the end shows it, so nothing is submitted unless every check
     * passes.
     */
    public final void startDownload(Activity activity, BeanGame beanGame) {
        String error = "";
        if (TextUtils.isEmpty(beanGame.getDownA())) {
            error = "download url is empty";
        } else if (TextUtils.isEmpty(beanGame.getId())) {
            error = "id is empty";
        } else if (TextUtils.isEmpty(beanGame.getPackageName())) {
            error = "package name is empty";
        } else if (!StorageDirs.isAvailable()) {
            error = "未检测到SD卡，无法开始下载";
        } else {
            // mkdirs runs only when the folder is missing; if it fails, no task is created.
            String downloadDir = StorageDirs.getDir(activity, Environment.DIRECTORY_DOWNLOADS);
            File dir = new File(downloadDir);
            if (dir.exists() || dir.mkdirs()) {
                DownloadInfo downloadInfo = toDownloadTask(beanGame);
                downloadInfo.targetFolder = downloadDir;
                // The file name joins game id and version code, e.g. id 123 and version code 5
                // give 123_5.apk, so each version of a game gets its own file.
                downloadInfo.fileName = beanGame.getId() + "_" + beanGame.getVersionCode() + ".apk";
                downloadInfo.createTime = System.currentTimeMillis();
                submitTask(activity, downloadInfo);

                String classId = downloadInfo.getClassId();
                // Whether the caller is a GameDetailActivity picks the event suffix (xq or lb) and
                // the type sent to the server (2 or 1).
                boolean isSj = activity instanceof GameDetailActivity;
                String event = StringUtils.appendToString("download_added", classId, "_", isSj ? "xq" : "lb");
                if (Analytics.INSTANCE.initialized) {
                    MobclickAgent.onEvent(activity, event);
                }
                MainApi api = MainApi.instance;
                String gameId = downloadInfo.gameId;
                String type = isSj ? "2" : "1";
                LinkedHashMap map = StringUtils.commonParamsWith(api, "gameId", gameId, "classId", classId);
                map.put("type", type);
                // Reports the added download to the server; the request is encrypted unless
                // api.encryptDisabled is set.
                api.subscribe(null, null, JBeanBase.class, api.buildRequest("api/game/downloadAdded", map, !api.encryptDisabled, true), false);
            } else {
                error = "下载目录创建出错";
            }
        }
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.show(activity, error);
        }
    }

    /**
     * Attaches a fresh GET request and notification listener on every call, resumed tasks
     * included. A task the manager does not yet hold is reset to NONE, saved to TaskQueue and
     * added to the list; a known one keeps its state.
     */
    public final void submitTask(Activity activity, DownloadInfo downloadInfo) {
        NotificationDownloadListener listener = new NotificationDownloadListener(activity, downloadInfo);
        BaseRequest request = OkGo.get(downloadInfo.downloadUrl);
        // 10 * 1000 milliseconds, a ten-second read timeout.
        request.readTimeOut(10 * 1000);

        downloadInfo.request = request;
        downloadInfo.listener = listener;
        if (downloadManager.getDownloadInfo(downloadInfo.gameId) == null) {
            downloadInfo.state = DownloadInfo.NONE;
            TaskQueue.INSTANCE.save(downloadInfo);
            downloadManager.downloadInfoList.add(downloadInfo);
        }
        int state = downloadInfo.state;
        // A worker starts only from NONE, PAUSED or ERROR, so calling this again for a task in any
        // other state, finished included, starts no second worker.
        if (state == DownloadInfo.NONE || state == DownloadInfo.PAUSED || state == DownloadInfo.ERROR) {
            (downloadInfo.worker = new DownloadWorker(downloadInfo, false, downloadInfo.listener)).start();
        }
    }

    /**
     * done=true counts FINISHED tasks and false counts all others; e.g. three tasks with one
     * finished give 1 and 2, and the two results always add up to the task count.
     */
    public int countByState(boolean done) {
        int count = 0;
        for (DownloadInfo info : downloadManager.getAllTasks()) {
            if (done ? info.state == DownloadInfo.FINISHED : info.state != DownloadInfo.FINISHED) {
                count++;
            }
        }
        return count;
    }

    /**
     * Counts only DOWNLOADING, WAITING and PREPARING tasks; NONE, paused, error and finished tasks
     * are left out.
     */
    public int countActive() {
        int count = 0;
        for (DownloadInfo info : downloadManager.getAllTasks()) {
            if (info.state == DownloadInfo.DOWNLOADING
                    || info.state == DownloadInfo.WAITING
                    || info.state == DownloadInfo.PREPARING) {
                count++;
            }
        }
        return count;
    }

    /**
     * Unlike removeAll, both passes loop over downloadInfoList itself, which relies on stopTask
     * not adding or removing entries.
     */
    public void stopAll() {
        // tasks in state 3 are stopped after all the others
        for (DownloadInfo info : downloadManager.downloadInfoList) {
            if (info.state != DownloadInfo.DOWNLOADING) {
                downloadManager.stopTask(info.gameId);
            }
        }
        for (DownloadInfo info : downloadManager.downloadInfoList) {
            if (info.state == DownloadInfo.DOWNLOADING) {
                downloadManager.stopTask(info.gameId);
            }
        }
    }

    public void removeAll() {
        // collect the ids first, removing a task changes the task list
        ArrayList<String> ids = new ArrayList<>();
        for (DownloadInfo info : downloadManager.downloadInfoList) {
            ids.add(info.gameId);
        }
        for (String id : ids) {
            downloadManager.removeTask(id);
        }
    }

    /**
     * With a game it always starts a new download. With neither argument it submits every task
     * that getTasksByState(true) returns. With only a task, it resumes it through submitTask if it
     * has a target folder, otherwise it rebuilds a BeanGame and starts a new download.
     */
    public final void startOrResume(final Activity activity, BeanGame beanGame, DownloadInfo downloadInfo) {
        if (beanGame == null) {
            if (downloadInfo == null) {
                // 全部开始
                if (StorageDirs.isAvailable()) {
                    List<DownloadInfo> pauseTasks = downloadManager.getTasksByState(true);
                    for (DownloadInfo info : pauseTasks) {
                        // Storage is checked again for each task, so if it goes away part way
                        // through, each remaining task shows the toast instead of being submitted.
                        if (!StorageDirs.isAvailable()) {
                            ToastUtils.show(activity, "未检测到SD卡，无法开始下载");
                        } else {
                            submitTask(activity, info);
                        }
                    }
                } else {
                    ToastUtils.show(activity, "未检测到SD卡，无法开始下载");
                }
                return;
            } else {
                // startDownload is what sets targetFolder, so a task without one is sent back
                // through it to get a folder and file name.
                if (!TextUtils.isEmpty(downloadInfo.targetFolder)) {
                    if (!StorageDirs.isAvailable()) {
                        ToastUtils.show(activity, "未检测到SD卡，无法开始下载");
                    } else {
                        submitTask(activity, downloadInfo);
                    }
                    return;
                }
                beanGame = toBeanGame(downloadInfo);
            }
        }
        startDownload(activity, beanGame);
    }

    /**
     * Does nothing when checkNetwork reports no connection. On Wi-Fi it starts at once; on another
     * network a Wi-Fi-only setting shows a dialog that opens SettingsActivity and starts no
     * download, otherwise the user must confirm mobile data use before startOrResume runs.
     */
    public void startWithNetworkCheck(final Activity activity, final BeanGame beanGame, final DownloadInfo downloadInfo) {
        if (PlaySettingsUtils.checkNetwork(activity, true)) {
            // 当前已连接上网络
            if (PlaySettingsUtils.isWifiConnected(activity)) {
                startOrResume(activity, beanGame, downloadInfo);
            } else {
                if (AppPrefs.INSTANCE.isWifiOnly()) {
                    DialogUtils.show(activity, "提示", "当前为仅限WIFI下载，您可以在“设置”中进行修改", (dialog, which) ->
                            IntentUtils.startActivity(activity, SettingsActivity.class));
                } else {
                    DialogUtils.showOk(activity, "您未使用WIFI网络连接，继续下载会产生流量费用",
                            (dialog, which) -> startOrResume(activity, beanGame, downloadInfo));
                }
            }
        }
    }

}
