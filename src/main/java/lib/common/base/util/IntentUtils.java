/*
 * Starts activities from any kind of context, returns to an earlier screen, tells whether the
 * activity behind a context is finishing or destroyed, and switches the status bar between light
 * and dark icons and a transparent, laid-under mode. Every start method ends in
 * startActivity(Context, Intent), and that is the only place where a non-activity context gets the
 * new-task flag. The class keeps no state, so its methods can be called in any order.
 */
package lib.common.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

/**
 * Starting screens, telling whether an activity is gone, and the status bar modes.
 */
public class IntentUtils {

    public static void startActivity(Context context, Class<?> cls) {
        // Builds an explicit intent for cls and passes it to the overload below, which adds the
        // new-task flag when it is needed.
        startActivity(context, new Intent(context, cls));
    }

    /**
     * Outside an activity the intent gets FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startActivity(Context context, Intent intent) {
        // A null context makes the call do nothing instead of crashing.
        if (context == null) {
            return;
        }
        // An application or service context has no task to stack onto, and startActivity throws
        // without this flag. An activity context keeps the current task, so the new screen opens
        // on top of the caller.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, Class<?> cls) {
        // Alias with the same null and new-task handling.
        startActivity(context, cls);
    }

    public static void start(Context context, Intent intent) {
        startActivity(context, intent);
    }

    public static void startIntent(Context context, Intent intent) {
        startActivity(context, intent);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        // The result goes to activity.onActivityResult with requestCode. No new-task flag is added
        // because the caller is always an activity.
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    public static void startActivityForResult(Fragment fragment, Class<?> cls, int requestCode) {
        // The intent is built from fragment.getContext(), so the fragment must be attached. The
        // result comes back to the fragment's own onActivityResult.
        fragment.startActivityForResult(new Intent(fragment.getContext(), cls), requestCode);
    }

    /**
     * Returns to cls, closing the screens opened above it.
     */
    public static void backTo(Activity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        // CLEAR_TOP finishes every activity above an existing cls in the task. SINGLE_TOP hands
        // that instance the intent through onNewIntent instead of recreating it. If cls is not in
        // the task, a new one is started on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * True for null and for an activity that is finishing or destroyed; a context that is no
     * activity is never gone.
     */
    public static boolean isFinishingOrDestroyed(Context context) {
        if (context == null) {
            return true;
        }
        // Unwraps wrappers such as themed contexts until an Activity is found. The self-reference
        // check stops a wrapper whose base is itself from looping forever. A null base also ends
        // the loop, because null is no ContextWrapper.
        while (!(context instanceof Activity) && context instanceof ContextWrapper
                && ((ContextWrapper) context).getBaseContext() != context) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // An application or service context has no lifecycle to finish, so it counts as not gone.
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        // isFinishing covers an activity after finish() whose exit is still running; isDestroyed
        // covers one already torn down.
        return activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isAlive(Activity activity) {
        // A null activity counts as not alive.
        return !isFinishingOrDestroyed(activity);
    }

    public static void openInBrowser(Context context, String url) {
        if (context == null || url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // With no app to handle the URI, startActivity throws ActivityNotFoundException, which is
        // only printed, so the call quietly does nothing.
        try {
            startActivity(context, intent);
        } catch (android.content.ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dark status bar icons (for a light background) when light is true.
     */
    public static void setStatusBarLightMode(Activity activity, boolean light) {
        // The light status bar flag exists only from Android 6 (M); below that the icons stay as
        // they are.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Only the one bit changes, so layout flags set by setTransparentStatusBar survive. For
        // example, flags 0x500 (layout fullscreen | stable) with light true become 0x2500.
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * With transparent true the page is laid out under a transparent status bar; false gives the
     * status bar its own space back.
     *
     * @return whether the page now draws under the status bar
     */
    public static boolean setTransparentStatusBar(Activity activity, boolean transparent) {
        // Before Android 4.4 no status bar mode can be changed, so it returns false without
        // touching the window.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false;
        }
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN lets content extend under the status bar; LAYOUT_STABLE keeps the
        // insets given to views the same whether or not the bars show.
        int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (transparent) {
                // From Lollipop the translucent flag would draw a scrim over the colour, so it is
                // cleared. The window then draws its own bar background, which is made fully
                // transparent.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | layoutFlags);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                // Removing the two layout bits puts the content below the status bar again; the
                // window flags and the colour are left as they are.
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~layoutFlags);
            }
        } else if (transparent) {
            // On KitKat the translucent flag alone both tints the bar and lets the content run
            // beneath it.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Returns the request once the API level allowed a change, so false means either opaque or
        // unsupported.
        return transparent;
    }

    /**
     * Lays the page out under a transparent status bar where the system allows it.
     *
     * @return true when the page now draws under the status bar
     */
    public static boolean setupStatusBar(Activity activity) {
        return setTransparentStatusBar(activity, true);
    }
}
