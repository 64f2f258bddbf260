/*
 * Counts the started activities and remembers the resumed one, updating both from lifecycle
 * callbacks once init has registered this object. startedCount above 0 means at least one activity
 * is between onStart and onStop. The fields are public and change only through these callbacks
 * after registration.
 */
package common.core.app.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the activities of the process: how many are started and which one is in front. Registers
 * on the Application kept by AppTracker, so AppTracker.init must run first.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Created eagerly, with one shared instance for the process.
     */
    public static ActivityTracker instance = new ActivityTracker();

    public Application application;
    public Activity resumedActivity;
    public int startedCount;

    public static ActivityTracker getInstance() {
        return instance;
    }

    public void init() {
        Application app = AppTracker.getInstance().application;
        // Registered once; a second init, or one before AppTracker.init, changes nothing.
        if (app == null || application != null) {
            return;
        }
        application = app;
        app.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Paired with the decrement in onActivityStopped.
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Cleared only when the paused activity is the one recorded, so a pause arriving for a
        // different activity leaves the current one in place.
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Never goes below zero, even for stops whose starts happened before registration.
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Also cleared on destroy, so a destroyed activity is not kept as the resumed one.
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }
}
