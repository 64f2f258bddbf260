/*
 * Carries one DownloadInfo to the main thread and applies it, through DownloadButton.updateViewOf,
 * to the button of the InfoConsumer that created it.
 */
package app.download.button;

import com.a3733.gamebox.download.DownloadButton;

import app.box.core.okserver.download.DownloadInfo;

public class InfoUpdateTask implements Runnable {
    public final InfoConsumer listener;
    public final DownloadInfo info;

    public InfoUpdateTask(InfoConsumer listener, DownloadInfo info) {
        this.listener = listener;
        this.info = info;
    }

    @Override
    public void run() {
        DownloadButton.updateViewOf(listener.button, info);
    }
}
