/*
 * Wraps android.util.Log so that debug and info output can be switched off through the shared
 * LibConfig.debug flag, which is read again on every call.
 */
package lib.common.base.util;

import android.util.Log;

import lib.core.common.LibConfig;

/**
 * The app's log calls. Debug and info lines are written only while LibConfig.debug is on; warnings
 * and errors always.
 */
public class LogUtils {

    public static void debug(String tag, String msg) {
        if (LibConfig.debug) {
            // String.valueOf turns a null msg into the text "null" before it reaches Log.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        if (LibConfig.debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
