/*
 * Callback with a single method; the implementer decides what loading again means.
 */
package lib.core.common.app;

/**
 * Called when the user taps retry on an empty or error view.
 */
public interface EmptyRetryListener {
    void onRetry();
}
