package app.ui.clicks;

import com.a3733.gamebox.ui.SplashActivity;
import com.a3733.gamebox.widget.dialog.UserPrivacyAndPermissionTipsDialog;

/**
 * Holds the splash activity for the privacy and permission tips dialog, and adds no handlers
 * itself.
 */
public class SplashPrivacyCallback implements UserPrivacyAndPermissionTipsDialog.PermissionChooseListener {

    public final SplashActivity activity;

    public SplashPrivacyCallback(SplashActivity activity) {
        this.activity = activity;
    }
}
