/*
 * Abstract service base that writes a debug log line for each lifecycle callback it overrides and
 * then defers to the platform Service behaviour, returning the platform result where there is one.
 * Subclasses get the logging just by extending it, and keep what the superclass does apart from
 * binding.
 */
package cn.melsavio.libraries.base;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

import lib.core.common.util.Logger;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class HMBaseService extends Service {
    /**
     * Computed per instance from the runtime class, so a subclass named SyncService logs under the
     * tag SyncService rather than HMBaseService.
     */
    public final String tag = this.getClass().getSimpleName();

    @Override
    public void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        Logger.debug(tag, "dump");
        super.dump(fd, writer, args);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.debug(tag, "onBind");
        // Returning null from onBind means clients cannot bind; a subclass must override this to
        // offer an IBinder.
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logger.debug(tag, "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        Logger.debug(tag, "onCreate");
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Logger.debug(tag, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        Logger.debug(tag, "onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onRebind(Intent intent) {
        Logger.debug(tag, "onRebind");
        super.onRebind(intent);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Logger.debug(tag, "onStart");
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The superclass return value sets the restart mode after the process is killed, so a
        // subclass wanting another mode must override this.
        Logger.debug(tag, "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Logger.debug(tag, "onTaskRemoved");
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onTrimMemory(int level) {
        Logger.debug(tag, "onTrimMemory");
        super.onTrimMemory(level);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.debug(tag, "onUnbind");
        return super.onUnbind(intent);
    }
}
