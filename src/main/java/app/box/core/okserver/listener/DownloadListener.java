/*
 * Base for the callbacks of one download: subclasses must handle progress, finish and error, while
 * add and remove default to doing nothing.
 */
package app.box.core.okserver.listener;

import app.box.core.okserver.download.DownloadInfo;

/**
 * Callbacks of one download, on the main thread. DownloadUIHandler reports every state change
 * through onStateChanged, which is passed on to onProgress; a finish and an error also come to
 * onFinish and onError.
 */
public abstract class DownloadListener {

    public void onAdd(DownloadInfo info) {
    }

    /**
     * An override that does not call super stops state changes from reaching onProgress.
     */
    public void onStateChanged(DownloadInfo info) {
        onProgress(info);
    }

    public abstract void onProgress(DownloadInfo info);

    public abstract void onFinish(DownloadInfo info);

    public abstract void onError(DownloadInfo info, String msg, Exception e);

    public void onRemove(DownloadInfo info) {
    }
}
