/*
 * Holds the Application in a single static instance so that ActivityTracker.init can reach it;
 * init must run before that, and calling init again replaces the stored value.
 */
package common.core.app.manager;

import android.app.Application;

/**
 * Keeps the Application handed over in App.onCreate, for helpers started after it (ActivityTracker).
 */
public class AppTracker {

    public static AppTracker instance = new AppTracker();

    public Application application;

    public static AppTracker getInstance() {
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }
}
