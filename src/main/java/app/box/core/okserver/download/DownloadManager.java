/*
 * Singleton registry of every download task. Construction reads TaskQueue and marks interrupted
 * downloads paused; DownloadWorker.start then queues work on the three-thread executor, and the
 * worker's state changes come back through postState and postProgress, which send
 * DownloadUIHandler messages and post Runnables that notify DownloadLifecycle.listeners.
 */
package app.box.core.okserver.download;

import android.os.Environment;
import android.os.Message;

import com.a3733.gamebox.okserver.download.DownloadUIHandler;
import com.lzy.okgo.OkGo;

import app.box.core.okserver.download.db.TaskQueue;
import app.box.core.okserver.listener.DownloadListener;
import app.main.core.manager.DownloadLifecycle;

import lib.common.base.event.RxBus;
import lib.common.base.util.StorageDirs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * All game downloads, loaded from the download table when first used. Workers run on a pool of
 * three threads; their state changes reach the task's listener on the main thread through
 * DownloadUIHandler, and the download buttons registered with DownloadLifecycle.
 */
public class DownloadManager {

    public static final DownloadManager instance = new DownloadManager();

    /**
     * Copy-on-write: each loop sees a snapshot, so a removeTask during getTasksByState or
     * getDownloadInfo cannot throw; every write copies the whole list.
     */
    public final List<DownloadInfo> downloadInfoList = new CopyOnWriteArrayList<>();
    /**
     * The default folder of the packages.
     */
    public String targetFolder;
    public final DownloadUIHandler handler = new DownloadUIHandler();
    /**
     * Daemon threads do not keep the process alive; at most three downloads run at once, and
     * further workers wait in the executor's queue, still in state 1.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "download");
            thread.setDaemon(true);
            return thread;
        }
    });

    public DownloadManager() {
        // A task without its own folder takes this one when its worker runs.
        targetFolder = StorageDirs.getDir(OkGo.getContext(), Environment.DIRECTORY_DOWNLOADS);
        for (DownloadInfo info : TaskQueue.INSTANCE.getAll()) {
            // A download cut off when the app last stopped continues only when started again.
            if (info.state == DownloadInfo.WAITING || info.state == DownloadInfo.PREPARING
                    || info.state == DownloadInfo.DOWNLOADING) {
                // Saved back so the table agrees with the list even if the app stops again before
                // anything is resumed.
                info.state = DownloadInfo.PAUSED;
                info.speed = 0;
                TaskQueue.INSTANCE.save(info);
            }
            // Every stored task is listed, finished or not, in the order TaskQueue.getAll returns
            // them.
            downloadInfoList.add(info);
        }
    }

    public List<DownloadInfo> getAllTasks() {
        // Returns the live list, not a copy, so callers see later adds and removes.
        return downloadInfoList;
    }

    /**
     * The unfinished tasks when unfinished is set, else the finished ones.
     */
    public List<DownloadInfo> getTasksByState(boolean unfinished) {
        List<DownloadInfo> list = new ArrayList<>();
        for (DownloadInfo info : downloadInfoList) {
            // E.g. unfinished true keeps states 0 to 4, 6 and 7; unfinished false keeps only 5.
            if ((info.state != DownloadInfo.FINISHED) == unfinished) {
                list.add(info);
            }
        }
        return list;
    }

    public DownloadInfo getDownloadInfo(String gameId) {
        // A null id never matches; with duplicate ids the first one added wins.
        if (gameId == null) {
            return null;
        }
        for (DownloadInfo info : downloadInfoList) {
            if (gameId.equals(info.gameId)) {
                return info;
            }
        }
        return null;
    }

    /**
     * Pauses a waiting or running download; its worker reports the pause when it has stopped.
     */
    public void stopTask(String gameId) {
        DownloadInfo info = getDownloadInfo(gameId);
        // A task without a worker, such as one paused at startup, has nothing to stop, and its
        // state is left unchanged.
        if (info != null && info.worker != null) {
            info.worker.stop();
        }
    }

    /**
     * Stops the download, deletes its record and its file, and tells the listeners (state 7).
     */
    public void removeTask(String gameId) {
        final DownloadInfo info = getDownloadInfo(gameId);
        if (info == null) {
            return;
        }
        // REMOVED is set before stop, so the worker's onStopped deletes the file instead of saving
        // a paused state, and setState and fail skip the task.
        info.state = DownloadInfo.REMOVED;
        if (info.worker != null) {
            info.worker.stop();
        }
        // Removed from the list and the table on the calling thread; listeners hear of it later on
        // the main thread.
        downloadInfoList.remove(info);
        TaskQueue.INSTANCE.delete(gameId);
        if (info.filePath != null) {
            // The worker may still have the file open here; its onStopped deletes the file again
            // once it stops.
            new File(info.filePath).delete();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                DownloadListener listener = info.listener;
                if (listener != null) {
                    listener.onRemove(info);
                }
                // The removed task is also published on RxBus for other subscribers.
                RxBus.Holder.INSTANCE.relay.accept(info);
                for (app.main.core.util.callback.DownloadListener l : DownloadLifecycle.listeners) {
                    l.onRemove();
                }
            }
        });
    }

    /**
     * A task was (re)started: onAdd on the main thread.
     */
    public void postAdd(final DownloadInfo info) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the Runnable runs, so one set after posting is still
                // used.
                DownloadListener listener = info.listener;
                if (listener != null) {
                    listener.onAdd(info);
                }
                for (app.main.core.util.callback.DownloadListener l : DownloadLifecycle.listeners) {
                    l.onAdd();
                }
            }
        });
    }

    /**
     * Hands a change of state to DownloadUIHandler, then to the buttons' listeners.
     */
    public void postState(DownloadInfo info, final int state, String errorMsg, Exception e) {
        // The message is sent before the Runnable is posted to the same handler, so the task's own
        // listener gets the state before the buttons' listeners do.
        sendMessage(info, state, errorMsg, e);
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (app.main.core.util.callback.DownloadListener l : DownloadLifecycle.listeners) {
                    // Every state other than 5 and 6, waiting, preparing and paused included,
                    // reaches the buttons as onProgress.
                    if (state == DownloadInfo.FINISHED) {
                        l.onFinish();
                    } else if (state == DownloadInfo.ERROR) {
                        l.onError();
                    } else {
                        l.onProgress();
                    }
                }
            }
        });
    }

    /**
     * Hands more downloaded bytes to DownloadUIHandler only; the state stays 3.
     */
    public void postProgress(DownloadInfo info) {
        // Unlike postState, nothing is posted to DownloadLifecycle.listeners, so the buttons are
        // not called on every progress report.
        sendMessage(info, DownloadInfo.DOWNLOADING, null, null);
    }

    private void sendMessage(DownloadInfo info, int state, String errorMsg, Exception e) {
        DownloadUIHandler.DownloadMessage downloadMessage = new DownloadUIHandler.DownloadMessage();
        downloadMessage.task = info;
        downloadMessage.state = state;
        // DownloadUIHandler passes this field to onError as the message.
        downloadMessage.url = errorMsg;
        downloadMessage.exception = e;
        // obtainMessage takes a pooled Message already targeted at this handler.
        Message msg = handler.obtainMessage();
        msg.obj = downloadMessage;
        handler.sendMessage(msg);
    }
}
