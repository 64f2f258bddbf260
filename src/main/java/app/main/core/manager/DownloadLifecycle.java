/*
 * Keeps a static, process-wide list of download listeners, ignoring null and duplicate
 * registrations.
 */
package app.main.core.manager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.main.core.util.callback.DownloadListener;

/**
 * The download listeners of the download buttons on screen: a button registers its listener
 * while attached to the window. The download side tells every listener in listeners.
 */
public class DownloadLifecycle {

    /**
     * CopyOnWriteArrayList lets the list be iterated while listeners register or unregister,
     * without a ConcurrentModificationException.
     */
    public static final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();

    public static void register(DownloadListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void unregister(DownloadListener listener) {
        // Removing a listener that was never registered changes nothing.
        listeners.remove(listener);
    }
}
