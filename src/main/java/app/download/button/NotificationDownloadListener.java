/*
 * Shows and clears a status-bar download notification for one game, and republishes each download
 * callback on the event bus. The constructor derives a notification id from the game id and
 * registers a low-importance channel on Android O and later. It also builds a tap intent that
 * opens AppManagerActivity above its declared parent activities, then clears any notification
 * already under that id. onProgress redraws the shared builder for the downloading and preparing
 * states. Error, finish, remove, waiting and paused cancel the notification. onFinish can also
 * install the file, and it logs an analytics event and reports completion to the server.
 */
package app.download.button;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.mjb.spqsy.R;

import support.compat.core.app.nav.NavigationHelper;

import ext.notify.compat.NotificationBuilder;
import ext.notify.compat.NotificationHelper;

import common.view.ViewUtils;

import app.net.MainApi;
import app.core.Analytics;
import app.core.AppPrefs;

import lib.core.base.event.rx.bus.EventBus;
import lib.core.common.util.Logger;
import lib.util.ToastUtils;

import app.box.core.okserver.download.DownloadInfo;
import app.box.core.okserver.listener.DownloadListener;

import common.util.StringUtils;

import java.io.File;
import java.util.ArrayList;

public class NotificationDownloadListener extends DownloadListener {
    public final Activity activity;

    /**
     * Every instance uses the same id, so all downloads share one channel.
     */
    public String channelId = "CHANNEL_ID";

    /**
     * A single builder is reused, and onProgress changes its fields before each build.
     */
    public final NotificationBuilder notification;
    public final NotificationHelper notificationManager;

    /**
     * Doubles as the notification id. -1 means nothing is ever posted or cancelled.
     */
    public final int gameId;

    public NotificationDownloadListener(Activity activity, DownloadInfo info) {
        this.activity = activity;

        // Notification id taken from the digits of the game id, -1 if there are none
        int gameId;
        try {
            // Non-digits are stripped first, so "g-1024" becomes 1024. A null id, an id with no
            // digits, or a number beyond int range throws here and falls back to -1.
            gameId = Integer.parseInt(info.gameId.replaceAll("\\D", ""));
        } catch (Exception e) {
            e.printStackTrace();
            gameId = -1;
        }
        this.gameId = gameId;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(channelId, "Notify_name", importance);
            channel.setDescription("Notify_description");
            this.activity.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        this.notification = new NotificationBuilder(activity, channelId);

        // 设置后台任务返回整体效果
        ArrayList<Intent> intents = new ArrayList<>();

        Intent parentIntent;
        ComponentName target = new ComponentName(activity, AppManagerActivity.class);
        // Walk the parent chain, adding all parent activities in order.
        int index = intents.size();
        try {
            while ((parentIntent = NavigationHelper.getParentIntent(activity, target)) != null) {
                intents.add(index, parentIntent);
                target = parentIntent.getComponent();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            // A parent that can't be resolved aborts construction.
            throw new IllegalArgumentException(e);
        }
        intents.add(new Intent(activity, AppManagerActivity.class));

        if (intents.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        }
        Intent[] events = intents.toArray(new Intent[intents.size()]);
        // Only the root intent gets these flags, so the stack starts as a fresh task above home
        // and the later intents stack on it. The copy leaves the list's intent as it was.
        events[0] = new Intent(events[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        PendingIntent pendingIntent;
        // The overload that takes an options Bundle exists from API 16. Both branches pass no
        // options.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            pendingIntent =
                    PendingIntent.getActivities(activity, 0, events,
                            PendingIntent.FLAG_UPDATE_CURRENT, null);
        } else {
            pendingIntent =
                    PendingIntent.getActivities(activity, 0, events,
                            PendingIntent.FLAG_UPDATE_CURRENT);
        }
        notification.contentIntent = pendingIntent;
        notification.number = 0;
        notification.notification.icon = android.R.drawable.stat_sys_download;
        notification.setLargeIcon(BitmapFactory.decodeResource(activity.getResources(),
                R.mipmap.ic_launcher_logo));
        String prefix = "开始下载 ";
        // The ticker combines the start-download prefix with the game title.
        notification.notification.tickerText = NotificationBuilder.tickerOf(prefix + info.getTitle());
        notification.setProgress(2, true);
        notificationManager = new NotificationHelper(activity);

        // Removes any notification already shown under this id before the first progress update
        // posts one.
        cancelNotification();
    }

    @Override
    public void onAdd(DownloadInfo info) {
        Logger.i("e", "onAdd -> " + info.state);
        EventBus.accept(info);
    }

    @Override
    public void onError(DownloadInfo info, String msg, Exception e) {
        Logger.e("e", "onError -> " + info.state);
        ToastUtils.show(activity, msg);
        EventBus.accept(info);
        cancelNotification();
    }

    @Override
    public void onFinish(DownloadInfo info) {
        Logger.w("e", "onFinish -> " + info.state);
        EventBus.accept(info);
        cancelNotification();
        // Installation runs only when the auto-install preference is on, and it uses the file path
        // of the finished download.
        if (AppPrefs.INSTANCE.isAutoInstallEnabled()) {
            DownloadHelper.verifyAndInstall(activity, new File(info.filePath), info);
        }
        String classId = info.getClassId();
        // The analytics event name joins "download_done" with the game's class id.
        String eventName = StringUtils.appendToString("download_done", classId);
        Analytics.INSTANCE.onEvent(activity, eventName);
        Class beanClass = JBeanBase.class;
        MainApi api = MainApi.instance;
        // Sends the game id and class id to the download-done endpoint, with JBeanBase as the
        // result type and no handler objects.
        api.subscribe(null, null, beanClass,
                api.buildRequest("api/game/downloadDone",
                        StringUtils.commonParamsWith(api, "gameId", info.gameId, "classId", classId), !api.encryptDisabled, true),
                false);
    }

    @Override
    public void onProgress(DownloadInfo info) {
        Logger.debug("e", "onProgress -> " + info.state);
        EventBus.accept(info);
        int state = info.state;
        switch (state) {
            case DownloadInfo.DOWNLOADING: { // 下载中
                // The bar shows downloaded bytes out of total bytes, both cast to int.
                notification.progressMax = (int) info.totalSize;
                notification.progress = (int) info.downloadedSize;
                notification.progressIndeterminate = false;
                notification.setContentTitle("下载 " + info.getTitle());
                String content = "";
                // Speed text appears only once some bytes have arrived. Before that the content
                // line is empty.
                if (info.downloadedSize > 0) {
                    content = ViewUtils.formatSize(info.speed) + "/s";
                }
                notification.setContentText(content);
                // Without a valid id nothing is posted. Returning instead of breaking has the same
                // effect, because nothing follows the switch.
                if (gameId == -1) return;
                notificationManager.notify(gameId, notification.build());
                break;
            }
            case DownloadInfo.PREPARING: { // 准备中
                // While preparing, the bar is indeterminate with a placeholder of 0 out of 100.
                notification.progressMax = 100;
                notification.progress = 0;
                notification.progressIndeterminate = true;
                notification.setContentTitle("下载 " + info.getTitle());
                notification.setContentText("准备中");
                if (gameId == -1) return;
                notificationManager.notify(gameId, notification.build());
                break;
            }
            // Waiting and paused downloads remove the notification. Any state not listed leaves it
            // unchanged.
            case DownloadInfo.WAITING:
            case DownloadInfo.PAUSED: {
                cancelNotification();
                break;
            }
        }
    }

    @Override
    public void onRemove(DownloadInfo info) {
        Logger.v("e", "onRemove -> " + info.state);
        cancelNotification();
    }

    public final void cancelNotification() {
        if (gameId != -1) {
            NotificationHelper manager = notificationManager;
            // Cancels with a null tag, matching notify(id, ...) posted without a tag.
            manager.notificationManager.cancel(null, gameId);
            // On API 19 and below, a cancel task with the package name, id and null tag is also
            // queued through the helper.
            if (Build.VERSION.SDK_INT <= 19) {
                manager.enqueueTask(new NotificationHelper.CancelTask(manager.context.getPackageName(), gameId, null));
            }
        }
    }
}
