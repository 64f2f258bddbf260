/*
 * Five event callbacks with no arguments, one per kind of download event.
 */
package app.main.core.util.callback;

/**
 * Told of any download event, without its task (the download buttons registered with
 * DownloadLifecycle refresh themselves from the manager).
 */
public interface DownloadListener {

    void onAdd();

    void onProgress();

    void onError();

    void onFinish();

    void onRemove();
}
