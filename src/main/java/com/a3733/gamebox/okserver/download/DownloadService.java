/*
 * Hands out one process-wide DownloadManager and, on its first request, wires up a single static
 * receiver for minute ticks and connectivity changes. On each tick the receiver reads the reminder
 * database and posts one notification for every batch of servers that are due, then marks them as
 * reminded. When Wi-Fi connects it restarts downloads that ended in ERROR. The service itself does
 * nothing but keep running. Below SDK 26 getDownloadManager starts it, and onDestroy calls
 * getDownloadManager again.
 */
package com.a3733.gamebox.okserver.download;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import cn.melsavio.libraries.base.HMBaseService;

import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.bean.BeanServerDao;
import com.a3733.gamebox.ui.user.RemindListActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.BaseRequest;
import com.mjb.spqsy.R;

import app.box.core.data.ReminderSession;
import app.box.core.data.ReminderTickListener;
import app.download.button.DownloadHelper;
import app.box.core.okserver.download.DownloadInfo;
import app.box.core.okserver.download.DownloadManager;
import app.box.core.okserver.download.DownloadWorker;
import app.box.core.okserver.download.db.TaskQueue;
import app.box.core.okserver.listener.DownloadListener;

import lib.common.base.util.DateUtils;
import lib.common.base.util.LogUtils;
import lib.common.base.util.PlaySettingsUtils;

import java.util.List;

/**
 * 下载专用服务
 */
public class DownloadService extends HMBaseService {

    public final static String TAG = DownloadService.class.getSimpleName();

    /**
     * Null until the first getDownloadManager call. That null check is what limits receiver
     * registration to once per process.
     */
    public static DownloadManager downloadManager;

    /**
     * 获取下载管理器，如果没有服务需要进行启动
     */
    public static DownloadManager getDownloadManager() {
        Context appContext = OkGo.getContext();
        // From API 26 the service is never started here. The manager and receiver are used without
        // it.
        if (Build.VERSION.SDK_INT < 26) { // 如果大于等于26，只需直接获取无需启动
            if (!isServiceRunning(appContext)) {
                appContext.startService(new Intent(appContext, DownloadService.class));
            }
        }

        if (downloadManager == null) {
            downloadManager = DownloadManager.instance;

            IntentFilter timerFilter = new IntentFilter();
            timerFilter.addAction(Intent.ACTION_TIME_TICK); // 时间变化
            timerFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION); // 网络变化
            // Registered on the application context and never unregistered. A runtime registration
            // is needed because CONNECTIVITY_ACTION and TIME_TICK are not delivered to manifest
            // receivers on current Android.
            appContext.registerReceiver(networkReceiver, timerFilter);
            // Stores the ReminderTickListener that networkReceiver casts back to get the reminder
            // session and context.
            setTimeTickListener(new ReminderTickListener(appContext));
        }

        return downloadManager;
    }

    /**
     * Finds the service by comparing class names in getRunningServices. An empty or null list
     * counts as not running.
     */
    public static boolean isServiceRunning(Context context) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (serviceList == null || serviceList.size() == 0) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(DownloadService.class.getName())) {
                isRunning = true;
                break;
            }
        }

        return isRunning;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On SDKs below 26, this starts the service again whenever it is not reported as running.
        getDownloadManager();
    }

    /**
     * TimeTickListener declares no methods. networkReceiver casts it to ReminderTickListener, so
     * any other implementation would fail with ClassCastException.
     */
    public static TimeTickListener timeTickListener;
    public interface TimeTickListener {
    }

    public static void setTimeTickListener(TimeTickListener timeTickListener) {
        DownloadService.timeTickListener = timeTickListener;
    }


    public static BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_TIME_TICK)) {
                LogUtils.info(TAG, "onReceive -> " + action);
                if (timeTickListener != null) {
                    ReminderTickListener tickListener = (ReminderTickListener) timeTickListener;
                    ReminderSession session = tickListener.session;
                    Context appContext = tickListener.context;
                    // 查询即将开服且尚未提醒的服务器
                    List<BeanServer> list = session.serverDao.queryBuilder()
                            .orderAsc(BeanServerDao.Properties.Newstime, BeanServerDao.Properties.Id)
                            .where(BeanServerDao.Properties.Reminded.eq(Boolean.FALSE),
                                    BeanServerDao.Properties.RemindTime.le(System.currentTimeMillis() + 10000L))
                            .list();
                    // The query keeps servers not yet reminded whose RemindTime is at most 10 s
                    // ahead of now, ordered by Newstime then Id. That makes list.get(0) the
                    // earliest opening. Ticks arrive once a minute, so a server due at 12:00:05 is
                    // picked up on the 12:00 tick.
                    if (list.size() > 0) {
                        String channelId = "server_reminder";
                        // Notification channels exist only from API 26. Creating one with an
                        // existing id again keeps the channel as it is.
                        if (Build.VERSION.SDK_INT >= 26) {
                            NotificationManager nm = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                            nm.createNotificationChannel(new NotificationChannel(channelId, "开服提醒", NotificationManager.IMPORTANCE_HIGH));
                        }
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, channelId);
                        TaskStackBuilder stackBuilder = TaskStackBuilder.create(appContext);
                        // Builds the back stack from RemindListActivity's declared parents, so
                        // Back from the notification leads into the app.
                        stackBuilder.addParentStack(RemindListActivity.class);
                        stackBuilder.addNextIntent(new Intent(appContext, RemindListActivity.class));
                        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across
                        // every reminder.
                        builder.setContentIntent(stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT));
                        builder.setPriority(NotificationCompat.PRIORITY_MAX);
                        builder.setSmallIcon(R.drawable.ic_alarm_white_24dp);
                        builder.setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.mipmap.ic_launcher_logo));
                        builder.setDefaults(Notification.DEFAULT_ALL);
                        builder.setAutoCancel(true);
                        BeanServer server = list.get(0);
                        String title = server.getTitle();
                        // A lone server notifies under its own id, so separate servers get
                        // separate notifications. Any batch of two or more uses one fixed id, and
                        // the count goes into the title. With three due servers, the title becomes
                        // the first server's title with 3 appended, and a later batch replaces
                        // that notification.
                        int notifyId = (int) server.getId();
                        if (list.size() > 1) {
                            title = title + " \u7b49" + list.size() + "\u4e2a\u6e38\u620f";
                            notifyId = 30847283;
                        }
                        String content = "\u5f00\u670d\u5566\uff01("
                                + DateUtils.format(server.getNewstime() * 1000L, "MM-dd HH:mm") + ")";
                        builder.setContentTitle(title);
                        builder.setContentText(content);
                        NotificationManagerCompat.from(appContext).notify(notifyId, builder.build());
                        // Marking is done after notify, so these servers fail the Reminded=false
                        // filter on later ticks. If notify throws, they stay unmarked and are
                        // tried again next minute.
                        for (BeanServer item : list) {
                            item.setReminded(true);
                            session.serverDao.update(item);
                        }
                    }
                }
            } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                // Nothing happens without a usable network. Only Wi-Fi triggers retries.
                if (!PlaySettingsUtils.checkNetwork(context, false)) return;
                if (PlaySettingsUtils.isWifiConnected(context)) {
                    // 连上 WiFi 后重新开始出错的任务
                    DownloadManager manager = DownloadHelper.instance.downloadManager;
                    for (DownloadInfo info : manager.downloadInfoList) {
                        // Only tasks in ERROR are retried. Their request and listener carry over
                        // into the restart.
                        if (info != null && info.state == DownloadInfo.ERROR) {
                            String taskKey = info.gameId;
                            BaseRequest request = info.request;
                            DownloadListener listener = info.listener;
                            // If the manager has no record for this gameId, a fresh NONE task is
                            // built from the old request, saved to TaskQueue and appended.
                            DownloadInfo task = manager.getDownloadInfo(taskKey);
                            if (task == null) {
                                task = new DownloadInfo();
                                task.downloadUrl = request.getBaseUrl();
                                task.gameId = taskKey;
                                task.fileName = null;
                                task.request = request;
                                task.state = DownloadInfo.NONE;
                                task.targetFolder = manager.targetFolder;
                                TaskQueue.INSTANCE.save(task);
                                manager.downloadInfoList.add(task);
                            }
                            int state = task.state;
                            // Tasks already WAITING, PREPARING, DOWNLOADING or FINISHED are
                            // skipped, so a running worker is not doubled.
                            if (state != DownloadInfo.NONE && state != DownloadInfo.PAUSED && state != DownloadInfo.ERROR) {
                                continue;
                            }
                            DownloadWorker worker = new DownloadWorker(task, false, listener);
                            // The worker is kept on the task before start() so other code can
                            // reach it through the task.
                            task.worker = worker;
                            worker.start();
                        }
                    }
                }
            }        }
    };
}
