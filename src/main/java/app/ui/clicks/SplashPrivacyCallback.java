package app.ui.clicks;

import com.a3733.gamebox.ui.SplashActivity;
import com.a3733.gamebox.widget.dialog.UserPrivacyAndPermissionTipsDialog;

/**
 * The splash activity's answer to the privacy and permission tips dialog: agreeing goes on with
 * the start-up, disagreeing closes the app.
 */
public class SplashPrivacyCallback implements UserPrivacyAndPermissionTipsDialog.PermissionChooseListener {

    public final SplashActivity activity;

    public SplashPrivacyCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveListener() {
        activity.onPrivacyAgreed();
    }

    @Override
    public void onNegativeListener() {
        activity.finish();
    }
}
