/*
 * Receives the privacy-accepted result of a permission request for the splash screen; the
 * constructor keeps no reference and the handler takes no action.
 */
package app.ui.clicks;

import com.a3733.gamebox.ui.SplashActivity;

import app.permission.request.PermissionCallback;
import app.permission.request.PermissionResult;

public class SplashPermissionCallback implements PermissionCallback {

    public SplashPermissionCallback(SplashActivity splashActivity) {
    }

    @Override
    public void onPrivacyAccepted(PermissionResult result) {

    }
}
