/*
 * Holds what the time-tick handler needs: the application context, so no activity is held, and a
 * ReminderSession built at construction.
 */
package app.box.core.data;

import android.content.Context;

import com.a3733.gamebox.okserver.download.DownloadService;

/**
 * What DownloadService's time-tick receiver needs to post open-server reminders: a context for the
 * notification and the session holding the reminded servers.
 */
public class ReminderTickListener implements DownloadService.TimeTickListener {

    public final Context context;
    public final ReminderSession session;

    public ReminderTickListener(Context context) {
        this.context = context.getApplicationContext();
        this.session = new ReminderSession();
    }
}
