/*
 * Receives download-info events for a DownloadButton and passes the ones that match the button's
 * game to its view refresh. State 7 with an exact package match puts the button back to idle.
 * Other states with a case-insensitive match update the view directly on the main thread, or
 * through an InfoUpdateTask posted to the button's main handler.
 */
package app.download.button;

import android.os.Looper;
import android.text.TextUtils;

import com.a3733.gamebox.download.DownloadButton;

import lib.core.common.util.Logger;

import app.box.core.okserver.download.DownloadInfo;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class InfoConsumer implements Consumer {
    public final DownloadButton button;

    public InfoConsumer(DownloadButton button) {
        this.button = button;
    }

    @Override
    public void accept(@NonNull Object o) {
        DownloadInfo info = (DownloadInfo) o;
        if (info == null || button.game == null)
            return;
        int state = info.state;
        // Skip download progress refreshes while the host activity is being dragged
        if (state == 3 && button.basicActivity != null &&  button.basicActivity.isDragging())
            return;
        String packageName = info.getPackageName();
        String  gamePackageName = button.game.getPackageName();
        Logger.debug(DownloadButton.TAG, "infoState -> " + state + ", infoPackageName -> " + packageName
        + ", packageName -> " + gamePackageName);
        // This match is case-sensitive, unlike the check below, and info.getPackageName() must be
        // non-null or equals throws.
        if (state == 7 && packageName.equals(gamePackageName)) {
            button.updateIdleState();
        } else if (!TextUtils.isEmpty(gamePackageName)
                && gamePackageName.equalsIgnoreCase(packageName)) {
            // Views are only updated on the main thread
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // The task keeps this consumer and the info, so the deferred update targets the
                // same button.
                button.mainHandler.post(new InfoUpdateTask(this, info));
            } else {
                button.updateView(info);
            }
        }
    }
}
