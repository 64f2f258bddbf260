/*
 * Throttles clicks by time in two ways: a static check whose last accepted time is shared by the
 * whole process, and a listener class that keeps its own time per instance. Both use
 * elapsedRealtime, which only moves forward and does not follow changes to the wall clock.
 */
package common;

import android.os.SystemClock;
import android.view.View;

/**
 * Drops repeated clicks: a click within the interval after the last accepted one is a fast click.
 */
public class ClickGuard {

    public static final long DEFAULT_INTERVAL = 500L;

    /**
     * Shared by every caller, so an accepted click on one view also blocks a click on another view
     * within the interval. A value of 0 means no click has been accepted yet.
     */
    private static long lastClickTime;

    /**
     * @return true when the previous accepted click was less than interval ms ago; otherwise this
     * click is accepted and its time kept
     */
    public static synchronized boolean isFastDoubleClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        // Rejected clicks do not update the time. With a 500 ms interval and an accepted click at
        // 1000, a click at 1300 is dropped and one at 1600 is accepted.
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(DEFAULT_INTERVAL);
    }

    /**
     * So that ClickGuard.ViewUtils reaches the UI helpers.
     */
    public static class ViewUtils extends common.view.ViewUtils {
    }

    /**
     * Click listener that forwards a click to the callback unless it comes within interval ms of
     * the last forwarded one.
     */
    public static class NoDoubleClickListener implements View.OnClickListener {
        public long interval = DEFAULT_INTERVAL;
        public NoDoubleClickCallback callback;
        /**
         * Separate from the static time, so each listener throttles only its own view.
         */
        private long lastClickTime;

        @Override
        public void onClick(View v) {
            long now = SystemClock.elapsedRealtime();
            if (lastClickTime != 0 && now - lastClickTime < interval) {
                return;
            }
            lastClickTime = now;
            if (callback != null) {
                callback.onNoDoubleClick(v);
            }
        }
    }

    public abstract static class NoDoubleClickCallback {
        protected abstract void onNoDoubleClick(View v);
    }
}
