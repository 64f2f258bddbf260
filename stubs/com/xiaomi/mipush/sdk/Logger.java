// Stand-in for the Xiaomi push SDK's (not served) Logger: holds the SDK's log settings; the
// stand-in SDK writes no log of its own.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
    private static boolean disablePushLog = false;
    private static LoggerInterface userLogger;

    public static void disablePushFileLog(Context context) {
        disablePushLog = true;
    }

    public static void setLogger(Context context, LoggerInterface logger) {
        userLogger = logger;
    }
}
