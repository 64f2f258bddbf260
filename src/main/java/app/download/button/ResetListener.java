/*
 * On any download callback, schedules the button's view to refresh with no download info three
 * seconds later. Every callback goes through scheduleReset, so events in quick succession each
 * post their own delayed refresh.
 */
package app.download.button;

import com.a3733.gamebox.download.DownloadButton;

import app.main.core.util.callback.DownloadListener;

public class ResetListener implements DownloadListener {
    public final DownloadButton button;

    public ResetListener(DownloadButton button) {
        this.button = button;
    }

    @Override
    public void onAdd() {
        scheduleReset();
    }

    @Override
    public void onProgress() {
        scheduleReset();
    }

    @Override
    public void onError() {
        scheduleReset();
    }

    @Override
    public void onFinish() {
        scheduleReset();
    }

    @Override
    public void onRemove() {
        scheduleReset();
    }

    public final void scheduleReset() {
        // postDelayed runs the refresh on the view's thread after 3000 ms.
        button.postDelayed(new Runnable() {
            @Override
            public void run() {
                DownloadButton.updateViewOf(button, null);
            }
        }, 3000L);
    }
}
