/*
 * Runs one task on DownloadManager's executor. start marks it waiting and queues it; run resolves
 * the file path, resumes from the bytes on disk, streams into the file and reports through
 * setState, fail and postProgress. stop may come from any thread: it sets a volatile flag and
 * cancels the HTTP call, and run checks that flag before the request and before every read.
 * Reports for a removed task, or from a worker other than info.worker, are dropped.
 */
package app.box.core.okserver.download;

import android.os.SystemClock;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.BaseRequest;

import app.box.core.okserver.download.db.TaskQueue;
import app.box.core.okserver.listener.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs one download: requests the rest of the file (a Range from the bytes already on disk), writes
 * it to the task's file, and reports 1 waiting, 2 preparing, 3 downloading (with progress and
 * speed), then 5 finished, 4 paused or 6 error. The record is saved at every change of state.
 */
public class DownloadWorker implements Runnable {

    /**
     * Progress is reported at most this often.
     */
    public static final long PROGRESS_INTERVAL = 300;

    public final DownloadInfo info;
    public final boolean restart;
    /**
     * Volatile so a stop from another thread is seen by the download thread at its next check.
     */
    public volatile boolean stopped;
    /**
     * Published for stop to cancel; null before the request exists and after run ends.
     */
    public volatile Call call;

    /**
     * @param restart drop what is on disk and download from the start
     */
    public DownloadWorker(DownloadInfo info, boolean restart, DownloadListener listener) {
        this.info = info;
        this.restart = restart;
        // The listener lives on the task, so a later worker for the same task replaces it.
        info.listener = listener;
    }

    public void start() {
        DownloadManager manager = DownloadManager.instance;
        // Saved and reported as waiting before it is queued, since with three threads busy the run
        // may wait.
        info.state = DownloadInfo.WAITING;
        info.speed = 0;
        TaskQueue.INSTANCE.save(info);
        // onAdd is posted before the waiting state, so listeners learn of the task first.
        manager.postAdd(info);
        manager.postState(info, DownloadInfo.WAITING, null, null);
        manager.executor.execute(this);
    }

    public void stop() {
        // The flag is set before cancel, so the IOException from the cancelled call is treated as
        // a stop, not an error.
        stopped = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    @Override
    public void run() {
        // A stop that came while the task sat in the queue ends it as paused without any request.
        if (stopped) {
            onStopped();
            return;
        }
        DownloadManager manager = DownloadManager.instance;
        setState(DownloadInfo.PREPARING);

        if (TextUtils.isEmpty(info.targetFolder)) {
            info.targetFolder = manager.targetFolder;
        }
        if (TextUtils.isEmpty(info.fileName)) {
            String url = info.downloadUrl == null ? "" : info.downloadUrl;
            // Takes the URL's last path segment without its query, e.g. a URL ending in
            // /game.apk?v=1 gives game.apk; an empty segment, as with a null URL or a trailing
            // slash, gives the game id plus .apk.
            String name = url.substring(url.lastIndexOf('/') + 1);
            int query = name.indexOf('?');
            info.fileName = TextUtils.isEmpty(name) ? info.gameId + ".apk" : (query >= 0 ? name.substring(0, query) : name);
        }
        File file = new File(info.targetFolder, info.fileName);
        info.filePath = file.getAbsolutePath();
        File dir = file.getParentFile();
        // A failed mkdirs surfaces when the FileOutputStream cannot be opened, which ends in the
        // IOException branch.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        if (restart && file.exists()) {
            file.delete();
        }
        // E.g. 3000000 bytes on disk send Range bytes=3000000-; a restart or a missing file sends
        // bytes=0-.
        long start = file.exists() ? file.length() : 0;

        // A request prepared on the task is reused, else a plain GET of downloadUrl; the Range
        // header is added either way.
        BaseRequest request = info.request != null ? info.request : OkGo.get(info.downloadUrl);
        request.headers("Range", "bytes=" + start + "-");

        Response response = null;
        FileOutputStream out = null;
        try {
            // call is published before the stop check, so a stop after this line can cancel it and
            // one before is caught just below.
            call = request.getCall();
            if (stopped) {
                onStopped();
                return;
            }
            // Blocks this pool thread until the response headers arrive.
            response = call.execute();
            int code = response.code();
            ResponseBody body = response.body();
            // 416 means the range starts at or past the end; with bytes on disk that counts as
            // complete, while a 416 for start 0 falls to the failure below.
            if (code == 416 && start > 0) {
                // Nothing is left past what is on disk: the file is complete.
                info.totalSize = start;
                info.downloadedSize = start;
                finish();
                return;
            }
            if (!response.isSuccessful() || body == null) {
                fail("下载失败（" + code + "）", null);
                return;
            }
            // A 200 to a range request carries the whole body, so the file is rewritten from byte
            // 0.
            if (code != 206) {
                // The server sends the whole file: start over.
                start = 0;
            }
            long length = body.contentLength();
            // E.g. start 3000000 and a 206 of 7000000 bytes give 10000000; an unknown length of -1
            // keeps totalSize at -1 until the end.
            info.totalSize = length >= 0 ? start + length : -1;
            info.downloadedSize = start;
            // Appends only when resuming, so a fresh start truncates any partial file.
            out = new FileOutputStream(file, start > 0);
            setState(DownloadInfo.DOWNLOADING);

            InputStream in = body.byteStream();
            byte[] buffer = new byte[8192];
            long lastReport = SystemClock.elapsedRealtime();
            long bytesSinceReport = 0;
            int n;
            // The flag is checked before each read, so the loop also ends on a stop alone.
            while (!stopped && (n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                info.downloadedSize += n;
                bytesSinceReport += n;
                long now = SystemClock.elapsedRealtime();
                // Speed is bytes per second over the elapsed span, e.g. 600000 bytes in 300 ms
                // give 2000000; the span is at least 300 ms, so it never divides by zero. A worker
                // that is not current skips the report but keeps counting.
                if (now - lastReport >= PROGRESS_INTERVAL && !stopped && isCurrent()) {
                    info.speed = bytesSinceReport * 1000 / (now - lastReport);
                    lastReport = now;
                    bytesSinceReport = 0;
                    manager.postProgress(info);
                }
            }
            // Closed here so the data is flushed before the state becomes finished; clearing out
            // keeps the finally block from closing it again.
            out.close();
            out = null;
            // A stop that ended the loop between reads lands here, leaving the partial file for a
            // later resume.
            if (stopped) {
                onStopped();
                return;
            }
            // With no length given, the size is known only now: the bytes received.
            if (info.totalSize < 0) {
                info.totalSize = info.downloadedSize;
            }
            finish();
        } catch (IOException e) {
            // A cancelled call throws here; the flag tells a requested stop from a network error.
            if (stopped) {
                onStopped();
            } else {
                fail("下载失败，请检查网络后重试", e);
            }
        } catch (RuntimeException e) {
            // Other runtime failures end as an error without the stop check.
            fail("下载失败", e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            if (response != null) {
                // Closing the response releases the connection whether or not the body was read to
                // its end.
                response.close();
            }
            // Cleared so a later stop does not cancel a call that has ended.
            call = null;
        }
    }

    public final void setState(int state) {
        // A removed task keeps state 7, and a worker that is not current leaves the task to the
        // one that is.
        if (info.state == DownloadInfo.REMOVED || !isCurrent()) {
            return;
        }
        info.state = state;
        // Any state but downloading zeroes speed, so a paused or finished task shows none.
        if (state != DownloadInfo.DOWNLOADING) {
            info.speed = 0;
        }
        // Saved on every change, so after an abrupt stop the table holds the last state, which
        // DownloadManager's constructor turns into paused if it was 1, 2 or 3.
        TaskQueue.INSTANCE.save(info);
        DownloadManager.instance.postState(info, state, null, null);
    }

    public final void finish() {
        setState(DownloadInfo.FINISHED);
    }

    public final void fail(String msg, Exception e) {
        // Same guards as setState, but the message and exception are passed on for
        // DownloadUIHandler's onError.
        if (info.state == DownloadInfo.REMOVED || !isCurrent()) {
            return;
        }
        info.state = DownloadInfo.ERROR;
        info.speed = 0;
        TaskQueue.INSTANCE.save(info);
        DownloadManager.instance.postState(info, DownloadInfo.ERROR, msg, e);
    }

    /**
     * False once a newer worker has taken over the task: this one then reports nothing.
     */
    public final boolean isCurrent() {
        // A null worker counts as current, so a task whose worker field is unset accepts reports
        // from any worker.
        return info.worker == null || info.worker == this;
    }

    /**
     * A stopped download is paused, unless it was removed meanwhile: then only its file goes.
     */
    public final void onStopped() {
        // Set by DownloadManager.removeTask before it stops the worker; deleting again catches
        // bytes written after removeTask's own delete.
        if (info.state == DownloadInfo.REMOVED) {
            if (info.filePath != null) {
                new File(info.filePath).delete();
            }
            return;
        }
        // Goes through setState's guards, so a stop of a worker that is not current stays silent.
        setState(DownloadInfo.PAUSED);
    }
}
