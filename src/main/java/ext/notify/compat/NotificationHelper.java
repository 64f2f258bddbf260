/*
 * Wraps the system NotificationManager taken from the application context. notify posts,
 * enqueueTask hands a CancelTask the manager to cancel through, and areNotificationsEnabled asks
 * NotificationManagerCompat for the user's setting.
 */
package ext.notify.compat;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Posts and cancels the app's notifications, and tells whether the user lets the app show them.
 */
public class NotificationHelper {

    public final Context context;
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        // The application context is kept instead of the one passed in, so a long-lived helper
        // does not keep an activity alive.
        this.context = context.getApplicationContext();
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public void notify(int id, Notification notification) {
        notificationManager.notify(id, notification);
    }

    /**
     * Runs a task against the notification manager (old systems need a cancel sent again this way).
     */
    public void enqueueTask(CancelTask task) {
        task.send(notificationManager);
    }

    /**
     * Cancels one notification of a package by id and tag.
     */
    public static class CancelTask {
        public final String packageName;
        public final int id;
        public final String tag;

        public CancelTask(String packageName, int id, String tag) {
            this.packageName = packageName;
            this.id = id;
            this.tag = tag;
        }

        public void send(NotificationManager manager) {
            // Cancels by tag and id together: a notification posted under another tag is left
            // alone, and a null tag matches one posted through notify(id, notification) above.
            manager.cancel(tag, id);
        }
    }
}
