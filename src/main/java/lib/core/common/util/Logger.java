/*
 * Thin wrappers over android.util.Log that read LibConfig.debug on every call, so changing the
 * flag at runtime takes effect on the next call.
 */
package lib.core.common.util;

import android.util.Log;

import lib.core.common.LibConfig;

/**
 * Log calls of the cn.melsavio library classes. Verbose, debug and info lines are written only while
 * LibConfig.debug is on; warnings and errors always.
 */
public class Logger {

    public static void v(String tag, String msg) {
        if (LibConfig.debug) {
            // String.valueOf turns a null msg into the text "null", so a message is always passed
            // to Log.
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        if (LibConfig.debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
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
