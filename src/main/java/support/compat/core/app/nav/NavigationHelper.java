/*
 * Wraps NavUtils.getParentActivityIntent for a given component; NameNotFoundException reaches the
 * caller when target is not found in the package.
 */
package support.compat.core.app.nav;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.NavUtils;

/**
 * Has no state; only its static method is used.
 */
public class NavigationHelper {

    /**
     * Intent for the parent declared in the manifest for target (android:parentActivityName or the
     * PARENT_ACTIVITY meta-data), or null when target declares none.
     */
    public static Intent getParentIntent(Activity activity, ComponentName target)
            throws PackageManager.NameNotFoundException {
        return NavUtils.getParentActivityIntent(activity, target);
    }
}
