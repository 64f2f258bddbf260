/*
 * Process-wide registry of activities, kept in one shared instance; getTop walks the list from its
 * end, so the most recently added activity wins.
 */
package lib.core.common.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live activities, oldest first: BasicActivity and PhotoViewerActivity add themselves in
 * onCreate and take themselves out in onDestroy.
 */
public class ActivityStack {

    public static final ActivityStack instance = new ActivityStack();

    /**
     * Set when the main screen should show its first tab on the next resume.
     */
    public static boolean backToMain;

    public final List<Activity> activities = new ArrayList<>();

    /**
     * The newest live activity, or null.
     */
    public static Activity getTop() {
        List<Activity> list = instance.activities;
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity activity = list.get(i);
            // Finishing activities are skipped, so while one is calling finish() the one below it
            // is returned; with none left the result is null.
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }
}
