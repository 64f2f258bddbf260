/*
 * Collects a notification's content in mutable fields and turns it into a Notification on each
 * build(), so one instance can be kept and rebuilt as the progress changes. Setters trim the title
 * and text through tickerOf, while contentIntent, number and the progress fields are assigned
 * directly. build() copies every field into a fresh NotificationCompat.Builder each time, then
 * adds the bits collected in notification.flags on top of the result.
 */
package ext.notify.compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

/**
 * Notification builder whose state is kept in public fields, so a caller can change the progress of
 * one builder and build it again for every update. icon, tickerText, when and flags are taken from
 * the notification field.
 */
public class NotificationBuilder {

    /**
     * Longer texts are cut to this many characters.
     */
    public static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;

    public PendingIntent contentIntent;
    public int number;
    public int progress;
    public int progressMax;
    public boolean progressIndeterminate;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public Bitmap largeIcon;
    public final Notification notification = new Notification();

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /**
     * Null comes back as null, and any text up to 5120 characters is unchanged; a 6000-character
     * text comes back as its first 5120.
     */
    public static CharSequence tickerOf(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        contentTitle = tickerOf(title);
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        contentText = tickerOf(text);
        return this;
    }

    public NotificationBuilder setLargeIcon(Bitmap icon) {
        largeIcon = icon;
        return this;
    }

    /**
     * Sets (on) or clears a Notification flag bit; 2 is Notification.FLAG_ONGOING_EVENT, which keeps
     * the notification from being swiped away while the download runs.
     */
    public NotificationBuilder setProgress(int flag, boolean on) {
        // Only notification.flags changes here; the bits reach a posted notification the next time
        // build() runs.
        if (on) {
            notification.flags |= flag;
        } else {
            notification.flags &= ~flag;
        }
        return this;
    }

    public Notification build() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentIntent(contentIntent)
                .setNumber(number)
                .setProgress(progressMax, progress, progressIndeterminate)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setLargeIcon(largeIcon)
                .setSmallIcon(notification.icon)
                .setTicker(notification.tickerText)
                .setWhen(notification.when);
        Notification built = builder.build();
        // The stored bits are OR-ed in after the compat builder has set its own, so they can add
        // bits but never remove one the builder set; clearing a bit with setProgress(flag, false)
        // only stops it from being added.
        built.flags |= notification.flags;
        return built;
    }
}
