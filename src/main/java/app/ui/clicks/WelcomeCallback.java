/*
 * Handles the permission result for WelcomeActivity. Whether permission is granted or denied, it
 * calls afterPermissionCheck, so the same next step runs either way and allGranted is ignored.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.WelcomeActivity;

import lib.common.base.util.PermissionCallback;

public class WelcomeCallback implements PermissionCallback {
    public final WelcomeActivity activity;

    public WelcomeCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(boolean allGranted) {
        WelcomeActivity.afterPermissionCheck(activity);
    }

    @Override
    public void onDenied() {
        WelcomeActivity.afterPermissionCheck(activity);
    }
}
