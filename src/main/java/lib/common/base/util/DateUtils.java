/*
 * Every method first passes its time through toMillis, so callers may hand in seconds or
 * milliseconds. The methods then format the result with SimpleDateFormat, compare it with the
 * current time for relative text, or find the day start with Calendar.
 */
package lib.common.base.util;

import android.content.Context;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times from the server are Unix seconds, times from the device milliseconds: every member takes
 * both (a value below 10^12 is read as seconds).
 */
public class DateUtils {

    public static long toMillis(long time) {
        // For example, 1700000000 is below 10^12 and becomes 1700000000000, while 1700000000000 is
        // kept.
        return time < 1000000000000L ? time * 1000L : time;
    }

    public static Timestamp toTimestamp(long time) {
        return new Timestamp(toMillis(time));
    }

    /**
     * @param pattern a SimpleDateFormat pattern, e.g. "yyyy-MM-dd HH:mm"
     */
    public static String formatTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(toMillis(time)));
    }

    public static String format(long time, String pattern) {
        return formatTime(time, pattern);
    }

    /**
     * How long ago: 刚刚, n分钟前, n小时前, n天前, and the date for a month or more.
     */
    public static String formatTime(Context context, long time) {
        long millis = toMillis(time);
        long diff = System.currentTimeMillis() - millis;
        // A time in the future gives a negative diff and falls into this first case.
        if (diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff < 60 * 60 * 1000L) {
            // Whole units are rounded down: a diff of 150000 ms gives 2 minutes.
            return diff / (60 * 1000L) + "分钟前";
        }
        if (diff < 24 * 60 * 60 * 1000L) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        // The final 1000L makes the product a long before it leaves int range; 30 days are
        // 2592000000 ms.
        if (diff < 30 * 24 * 60 * 60 * 1000L) {
            return diff / (24 * 60 * 60 * 1000L) + "天前";
        }
        return formatTime(millis, "yyyy-MM-dd");
    }

    /**
     * @return the millis of 00:00 of the day the time falls on
     */
    public static long getDayStart(long time) {
        // Calendar.getInstance uses the default time zone, so the day boundary is the device's
        // local midnight.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(toMillis(time));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static boolean isToday(long time) {
        return getDayStart(time) == getDayStart(System.currentTimeMillis());
    }
}
