/*
 * Plain data holder for one download task, shared by DownloadManager, DownloadWorker and the UI
 * handler; its fields are public and are written both on the worker thread and by DownloadManager.
 */
package app.box.core.okserver.download;

import com.lzy.okgo.request.BaseRequest;

import app.box.core.okserver.listener.DownloadListener;

/**
 * One game download: where it comes from and goes to, how far it is, and its state. The record is
 * kept in the download table (TaskQueue) across starts of the app.
 */
public class DownloadInfo {

    /**
     * DownloadWorker moves a task through 1, 2 and 3 and ends it in 4, 5 or 6; 7 is set only by
     * DownloadManager.removeTask, and the worker reports nothing further once it sees 7.
     */
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int PREPARING = 2;
    public static final int DOWNLOADING = 3;
    public static final int PAUSED = 4;
    public static final int FINISHED = 5;
    public static final int ERROR = 6;
    public static final int REMOVED = 7;

    /**
     * The game's id, also the key of the task in the manager and the table.
     */
    public String gameId;
    public String downloadUrl;
    public String targetFolder;
    public String fileName;
    public String filePath;
    /**
     * -1 while the server gives no length; set to the bytes received when such a download ends.
     */
    public long totalSize;
    public long downloadedSize;
    /**
     * Bytes per second while downloading.
     */
    public long speed;
    public int state;
    public long createTime;
    /**
     * taskInfo as JSON, as the table stores it.
     */
    public String json;
    public TaskInfo taskInfo;
    public BaseRequest request;
    /**
     * Set by DownloadWorker's constructor; the manager posts onAdd and onRemove to it on the main
     * thread.
     */
    public DownloadListener listener;
    /**
     * DownloadWorker.isCurrent compares against this to drop reports from a worker that is not
     * this one.
     */
    public DownloadWorker worker;

    /**
     * These getters return null until taskInfo is set.
     */
    public String getTitle() {
        return taskInfo != null ? taskInfo.title : null;
    }

    public String getPackageName() {
        return taskInfo != null ? taskInfo.packageName : null;
    }

    public String getClassId() {
        return taskInfo != null ? taskInfo.classId : null;
    }

    /**
     * The game the package belongs to.
     */
    public static class TaskInfo {
        public String title;
        public String titlePic;
        public String packageName;
        public String version;
        public int versionCode;
        public String classId;
        public String licenseMd5;
        public String size;
    }
}
