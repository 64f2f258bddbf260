/*
 * Handles the other-login button of the auth page: it ends the pending attempt, closes the page,
 * and starts LoginVerifyCodeActivity from the stored activity rather than the clicked context.
 */
package app.comment;

import android.app.Activity;
import android.content.Context;

import com.a3733.gamebox.ui.account.LoginVerifyCodeActivity;

import lib.common.base.util.IntentUtils;

/**
 * "其他方式登录" on the one-key login page: leaves the page for the SMS login screen.
 */
public class VerifyCodeClickListener implements com.mobile.auth.gatewayauth.CustomInterface {

    public final LoginAuthManager manager;
    public final Activity activity;

    public VerifyCodeClickListener(LoginAuthManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onClick(Context context) {
        // The login attempt ends here, so a later failure report of the page does not open the
        // SMS screen a second time.
        manager.callback = null;
        // No helper means there is no page to close.
        if (manager.authHelper != null) {
            manager.authHelper.quitLoginPage();
        }
        IntentUtils.startActivity(activity, LoginVerifyCodeActivity.class);
    }
}
